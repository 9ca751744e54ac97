/*
 * Mapping step whose branch is chosen by a kind code fixed at construction, with the other three
 * constructor values cast differently in each branch. Kind 0 turns a TransactionRecord into a
 * Receipt, adding the config snapshot's operator and an account id. Kinds 1, 2 and any other value
 * share one shape: they clear an AdView2 when the state record asks, release and pause it, then
 * return the result of a purchase, reward or session model.
 */
package unnamed;

import android.content.Context;

public final class ResultMapper implements ValueMapper {
    public final Object host;
    public final int kind;
    public final Object source;
    public final Object state;

    /**
     * Arguments arrive as kind, host, state, source, so the third argument becomes state and the
     * fourth becomes source.
     */
    public ResultMapper(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.host = obj;
        this.state = obj2;
        this.source = obj3;
    }

    @Override // unnamed.ValueMapper
    public final Object apply(Object arg) {
        int i = this.kind;
        Object source = this.source;
        Object state = this.state;
        Object host = this.host;
        switch (i) {
            case 0: {
                TransactionRecord transactionRecord = (TransactionRecord) arg;
                Receipt receipt = new Receipt((Context) host);
                receipt.merchantId = transactionRecord.merchantId;
                // reference is converted with toString, so a null reference throws
                // NullPointerException here.
                receipt.reference = transactionRecord.reference.toString();
                receipt.operator = ((ConfigSnapshot) state).operator;
                receipt.accountId = ((Account2) source).accountId;
                return receipt;
            }
            case 1: {
                AdView2 adView = (AdView2) host;
                // The record's flag decides only the clear. release and onPause then run whether
                // or not the view was cleared.
                if (((TransactionRecord) state).clearOnComplete) {
                    adView.clear();
                }
                PurchaseModel purchaseModel = (PurchaseModel) source;
                adView.release();
                adView.onPause();
                return purchaseModel.getResult();
            }
            case 2: {
                AdView2 adView = (AdView2) host;
                if (((TransactionRecord) state).clearOnComplete) {
                    adView.clear();
                }
                RewardModel rewardModel = (RewardModel) source;
                adView.release();
                adView.onPause();
                return rewardModel.getResult();
            }
            // Any kind other than 0, 1 or 2, negatives included, ends here and reads a
            // SessionModel.
            default: {
                AdView2 adView = (AdView2) host;
                if (((TransactionRecord) state).clearOnComplete) {
                    adView.clear();
                }
                SessionModel sessionModel = (SessionModel) source;
                adView.release();
                adView.onPause();
                return sessionModel.getResult();
            }
        }
    }
}
