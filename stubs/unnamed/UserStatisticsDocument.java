// Stand-in for Firestore's document reference (one of its names here).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public class UserStatisticsDocument extends DocumentRef {
    public UserStatisticsDocument(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
