package unnamed;

/**
 * Stand-in for emoji2's MetadataRepoLoaderCallback: told when the emoji metadata has loaded, or
 * why it failed.
 */
public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(CameraSession metadata);

    public abstract void onFailed(Throwable error);
}
