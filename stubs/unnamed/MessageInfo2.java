// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageInfo2 {
    public FieldsProto fieldsProto;
    public String string;
    public Object[] objects2;
    public MessageInfo2(FieldsProto fieldsProto, String string, Object[] objects2) {
        this.fieldsProto = fieldsProto;
        this.string = string;
        this.objects2 = objects2;
    }
    public StagesMessage stagesMessage;
    public MessageInfo2(StagesMessage stagesMessage, String string, Object[] objects2) {
        this.stagesMessage = stagesMessage;
        this.string = string;
        this.objects2 = objects2;
    }
}
