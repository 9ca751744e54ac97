// Stand-in for Firestore's array-union field value.
package unnamed;

import java.util.List;

import com.google.firebase.firestore.FieldValue;

public class ArrayUnionValue extends FieldValue {
    public ArrayUnionValue(List<Object> elements) {
        super(3, null, elements);
    }
}
