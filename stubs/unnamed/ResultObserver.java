package unnamed;

/**
 * Stand-in for emoji2's MetadataRepoLoaderCallback: told when the emoji metadata has loaded, or
 * why it failed.
 */
public abstract class ResultObserver {
    public abstract void onNext(CameraSession metadata);

    public abstract void onError(Throwable error);
}
