package unnamed;

/** A chat group as stored in "chat_groups". */
public final class Group {
    public String groupId;
    public String groupName;
    public String groupDescription;
    public String groupDateCreated;
    public String userCreatedThisGroup;
}
