// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class InstanceParser {
    public ConfigMessage5 configMessage5;
    public InstanceParser(ConfigMessage5 configMessage5) {
        this.configMessage5 = configMessage5;
    }
    public StagesMessage stagesMessage;
    public InstanceParser(StagesMessage stagesMessage) {
        this.stagesMessage = stagesMessage;
    }
}
