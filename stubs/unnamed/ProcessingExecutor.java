package unnamed;

/**
 * Stand-in for CameraX's processing executor owner: processorNode is its processor node; execute(task, onFailure) runs a task.
 */
public final class ProcessingExecutor {
    public SurfaceProcessorNode processorNode;

    public void execute(Runnable task, Runnable onFailure) {
        task.run();
    }
}
