// Stand-in for a piece of ExoPlayer.
package unnamed;

public class FrameMessageQueue {
    public RenderContext renderContext;
    public ProcessorChain processorChain;
    public TaskExecutor taskExecutor;

    public FrameMessageQueue(RenderContext renderContext, ProcessorChain processorChain, TaskExecutor taskExecutor) {
        this.renderContext = renderContext;
        this.processorChain = processorChain;
        this.taskExecutor = taskExecutor;
    }

    public Object pending;

    public void release() {
    }
}
