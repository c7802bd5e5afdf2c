package unnamed;

/**
 * WorkManager's generationalId(WorkSpec): the id a work's execution is reported under.
 */
public final class WorkIds {
    private WorkIds() {
    }

    public static ChangeSource idOf(WorkSpec spec) {
        ChangeSource id = new ChangeSource();
        id.value = spec.id;
        return id;
    }
}
