// Stand-in for a piece of AndroidX: a rule that tells whether text runs right to left.
package unnamed;

public class DirectionHeuristic {
    // 0: the first strong character decides, left to right when there is none; 1: always left
    // to right; 2: always right to left.
    public final int kind;

    public DirectionHeuristic(int kind) {
        this.kind = kind;
    }

    public boolean isRtl(CharSequence charSequence, int intValue) {
        if (kind != 0) {
            return kind == 2;
        }
        for (int i = 0; i < intValue; i++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i));
            if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return false;
            }
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
        }
        return false;
    }
}
