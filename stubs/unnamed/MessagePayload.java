// Stands in for the Firebase data transport's client metrics message, under its renamed name.
package unnamed;

public class MessagePayload {
}
