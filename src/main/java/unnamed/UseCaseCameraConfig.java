/*
 * Immutable holder of four references fixed at construction. Its equals and hashCode use reference
 * identity of two fields rather than their own equals, and toString reports all four plus a fixed
 * null.
 */
package unnamed;

/**
 * Holds what is needed to create a camera graph; equality depends only on the session config
 * adapter and the graph state adapter.
 */
public final class UseCaseCameraConfig  {
  public final GraphFactory cameraGraphFactory;
  public final GraphStateMapper graphStateToCameraStateAdapter;
  public final SessionConfigSource sessionConfigAdapter;
  public final LazyResult lazyCreationResult;

  public UseCaseCameraConfig(
      GraphFactory cameraGraphFactory,
      GraphStateMapper graphStateToCameraStateAdapter,
      SessionConfigSource sessionConfigAdapter,
      LazyResult lazyCreationResult) {
    this.cameraGraphFactory =
        cameraGraphFactory;
    this.graphStateToCameraStateAdapter =
        graphStateToCameraStateAdapter;
    this.sessionConfigAdapter =
        sessionConfigAdapter;
    this.lazyCreationResult = lazyCreationResult;
  }


  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    // A null argument gives a null class and so false; any other class also fails the exact match.
    Class<?> thatClass = that != null ? that.getClass() : null;
    if (!UseCaseCameraConfig.class.equals(thatClass)) {
      return false;
    }

    UseCaseCameraConfig thatAttachConfig = (UseCaseCameraConfig) that;

    // Compared with !=, so two adapters that are equal but distinct instances make the configs
    // unequal.
    if (sessionConfigAdapter
        != thatAttachConfig.sessionConfigAdapter) {
      return false;
    }
    if (graphStateToCameraStateAdapter
        != thatAttachConfig.graphStateToCameraStateAdapter) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same two fields as equals, so configs sharing both instances hash alike; both
    // fields must be non-null here. With hashes 1 and 2 the result is (31 * 1 + 2) * 31 = 1023.
    int result = sessionConfigAdapter.hashCode();
    result = 31 * result + graphStateToCameraStateAdapter.hashCode();
    return 31 * result;
  }

  @Override
  public final String toString() {
    // The sessionProcessor entry is always printed as null, since the class holds no such field.
    return "UseCaseCameraConfig(cameraGraphFactory=" + cameraGraphFactory + ", graphStateToCameraStateAdapter=" + graphStateToCameraStateAdapter + ", sessionConfigAdapter=" + sessionConfigAdapter + ", sessionProcessor=" + null + ", lazyCreationResult=" + lazyCreationResult + ")";
  }
}
