package unnamed;

public abstract class CancelHelper {
  public static void cancel(CaptureFlow owner) {
    owner.closeWith(null, false);
  }
}
