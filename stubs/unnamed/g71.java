// Stand-in for Firestore's document reference (one of its names here).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public class g71 extends UserStatisticsDocument {
    public g71(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
