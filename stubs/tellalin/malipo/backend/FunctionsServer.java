// Stand-in for the app's Cloud Functions backend: a loopback HTTP server whose functions keep their state in MemoryStore.
package tellalin.malipo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves POST /<project>/<region>/<endpoint>, the form of the Functions emulator; project and
 * region are ignored. A function's answer is {"success": true, "data": {...}} with status 200; a
 * refusal is {"success": false, "errorCode": CODE, "message": TEXT} with a 4xx/5xx status.
 */
public final class FunctionsServer {

    /** Computes a function's "data" from its request; throws FunctionError to refuse. */
    public interface Function {
        JSONObject call(JSONObject request) throws Exception;
    }

    /** A refusal: the HTTP status, the error code and the message that the app shows. */
    public static final class FunctionError extends Exception {
        public final int status;
        public final String code;

        public FunctionError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Keyed by the endpoint that ApiClient.resolveFunctionUrl builds, V2/V3 suffix included. */
    public static final Map<String, Function> FUNCTIONS = new ConcurrentHashMap<>();

    static {
        FUNCTIONS.put("walletRegister", WalletAccounts::register);
        FUNCTIONS.put("walletLogin", WalletAccounts::login);
        FUNCTIONS.put("walletCreateFirebaseSessionV2", WalletAccounts::createFirebaseSession);
        FUNCTIONS.put("walletGetProfile", WalletAccounts::getProfile);
        FUNCTIONS.put("walletGetProfileV2", WalletAccounts::getProfile);
        FUNCTIONS.put("walletPinStatusV2", WalletAccounts::pinStatus);
        FUNCTIONS.put("walletSetPinV2", WalletAccounts::setPin);
        FUNCTIONS.put("walletGetNotificationsV2", WalletAccounts::getNotifications);
        FUNCTIONS.put("walletLookupRecipientV2", WalletTransfers::lookupRecipient);
        FUNCTIONS.put("walletTransferV2", WalletTransfers::transfer);
        FUNCTIONS.put("walletGetTransactionHistoryV2", WalletTransfers::getTransactionHistory);
        FUNCTIONS.put("walletChangePinV2", WalletAccounts::changePin);
        FUNCTIONS.put("walletLogout", WalletAccounts::logout);
        FUNCTIONS.put("walletUpdateProfile", WalletAccounts::updateProfile);
        FUNCTIONS.put("walletUpdateProfileImage", WalletAccounts::updateProfileImage);
        FUNCTIONS.put("walletChangeAccountPasswordV2", WalletAccounts::changeAccountPassword);
        FUNCTIONS.put("walletRecoverAccountPasswordV2", WalletAccounts::recoverAccountPassword);
        FUNCTIONS.put("walletSubmitSupportMessage", WalletAccounts::submitSupportMessage);
        FUNCTIONS.put("walletResetPinV2", WalletAccounts::resetPin);
        FUNCTIONS.put("walletMarkNotificationsReadV2", WalletAccounts::markNotificationsRead);
        FUNCTIONS.put("walletDeleteNotificationsV2", WalletAccounts::deleteNotifications);
        FUNCTIONS.put("walletUpdateFcmToken", WalletAccounts::updateFcmToken);
        FUNCTIONS.put("walletCreateMobileDepositV2", WalletMobileMoney::createDeposit);
        FUNCTIONS.put("walletGetMobileDepositStatusV2", WalletMobileMoney::getDepositStatus);
        FUNCTIONS.put("walletListMobileDepositsV2", WalletMobileMoney::listDeposits);
        FUNCTIONS.put("walletGetMobileWithdrawalFeeV2", WalletMobileMoney::getWithdrawalFee);
        FUNCTIONS.put("walletCreateMobileWithdrawalV2", WalletMobileMoney::createWithdrawal);
        FUNCTIONS.put("walletGetMobileWithdrawalStatusV2", WalletMobileMoney::getWithdrawalStatus);
        FUNCTIONS.put("walletListMobileWithdrawalsV2", WalletMobileMoney::listWithdrawals);
        FUNCTIONS.put("merchantCreatePaymentLink", WalletMerchants::createPaymentLink);
        FUNCTIONS.put("merchantListPaymentLinks", WalletMerchants::listPaymentLinks);
        FUNCTIONS.put("walletGetPaymentForCheckout", WalletMerchants::getPaymentForCheckout);
        FUNCTIONS.put("walletConfirmMerchantPayment", WalletMerchants::confirmMerchantPayment);
        FUNCTIONS.put("merchantSessionCancelPayment", WalletMerchants::cancelPayment);
        FUNCTIONS.put("merchantSessionRefundPayment", WalletMerchants::refundPayment);
        FUNCTIONS.put("merchantGetReceipt", WalletMerchants::getReceipt);
        FUNCTIONS.put("verifyPaymentReceiptV2", WalletMerchants::verifyPaymentReceipt);
        FUNCTIONS.put("merchantSubmitApplication", WalletMerchantAccounts::submitApplication);
        FUNCTIONS.put("merchantGetDashboard", WalletMerchantAccounts::getDashboard);
        FUNCTIONS.put("adminListMerchantApplicationsV2", WalletMerchantAccounts::adminListApplications);
        FUNCTIONS.put("adminApproveMerchantApplicationV2", WalletMerchantAccounts::adminApproveApplication);
        FUNCTIONS.put("adminRejectMerchantApplicationV2", WalletMerchantAccounts::adminRejectApplication);
        FUNCTIONS.put("merchantCreateSettlementRequest", WalletMerchantAccounts::createSettlementRequest);
        FUNCTIONS.put("adminListSettlementRequestsV2", WalletMerchantAccounts::adminListSettlementRequests);
        FUNCTIONS.put("adminReviewSettlementRequestV2", WalletMerchantAccounts::adminReviewSettlementRequest);
        FUNCTIONS.put("merchantGetBusinessSuite", WalletMerchantAccounts::getBusinessSuite);
        FUNCTIONS.put("merchantUpdateBranding", WalletMerchantAccounts::updateBranding);
        FUNCTIONS.put("merchantCreateReusableLink", WalletMerchantAccounts::createReusableLink);
        FUNCTIONS.put("merchantListReusableLinks", WalletMerchantAccounts::listReusableLinks);
        FUNCTIONS.put("merchantUpdateReusableLink", WalletMerchantAccounts::updateReusableLink);
        FUNCTIONS.put("universalCreateCheckoutV2", WalletUniversal::createCheckout);
        FUNCTIONS.put("universalListCheckoutsV2", WalletUniversal::listCheckouts);
        FUNCTIONS.put("publicCreateUniversalCheckoutPaymentV2", WalletUniversal::createPayment);
        FUNCTIONS.put("walletGetUniversalCheckoutPaymentV2", WalletUniversal::getPayment);
        FUNCTIONS.put("walletConfirmUniversalCheckoutPaymentV2", WalletUniversal::confirmPayment);
        FUNCTIONS.put("universalListMyAccessV2", WalletUniversal::listMyAccess);
        FUNCTIONS.put("universalCheckAccessV2", WalletUniversal::checkAccess);
        FUNCTIONS.put("universalOpenAccessV2", WalletUniversal::openAccess);
        FUNCTIONS.put("universalListCheckoutSubscribersV2", WalletUniversal::listCheckoutSubscribers);
        FUNCTIONS.put("liveCreateCheckout", WalletLive::createCheckout);
        FUNCTIONS.put("liveProvisionStream", WalletLive::provisionStream);
        FUNCTIONS.put("liveStartStream", WalletLive::startStream);
        FUNCTIONS.put("liveStopStream", WalletLive::stopStream);
        FUNCTIONS.put("liveBroadcastHeartbeat", WalletLive::heartbeat);
        FUNCTIONS.put("liveListMyStreams", WalletLive::listMyStreams);
        FUNCTIONS.put("liveGetCommunityControls", WalletLive::getCommunityControls);
        FUNCTIONS.put("liveUpdateCommunityControls", WalletLive::updateCommunityControls);
        FUNCTIONS.put("liveClearComments", WalletLive::clearComments);
        FUNCTIONS.put("publicListLiveDiscovery", WalletLive::listDiscovery);
        FUNCTIONS.put("publicOpenLiveFeedSession", WalletLive::openFeedSession);
        FUNCTIONS.put("publicGetLivePulse", WalletLive::getPulse);
        FUNCTIONS.put("publicLivePresence", WalletLive::presence);
        FUNCTIONS.put("publicListLiveComments", WalletLive::listComments);
        FUNCTIONS.put("publicPostLiveComment", WalletLive::postComment);
        FUNCTIONS.put("publicPrepareUniversalLivePayment", WalletLive::preparePayment);
        FUNCTIONS.put("walletSendLiveGift", WalletLive::sendGift);
        FUNCTIONS.put("creatorDeleteContentV2", WalletVideos::deleteAnyContent);
        FUNCTIONS.put("socialFollowCreator", request -> WalletVideos.followCreator("video", request));
        FUNCTIONS.put("growthGetCreatorRelationship", request -> WalletVideos.getCreatorRelationship("video", request));
        FUNCTIONS.put("creatorManageGetChannelV2", WalletVideos::getManagedChannel);
        FUNCTIONS.put("growthListFollowing", request -> WalletVideos.listFollowedCreators("video", request));
        FUNCTIONS.put("growthCreateShareLink", WalletVideos::createShareLink);
        FUNCTIONS.put("merchantCreateSubscriptionPlan", WalletMerchantAccounts::createSubscriptionPlan);
        FUNCTIONS.put("radioCreateStation", WalletRadio::createStation);
        FUNCTIONS.put("radioListMyStations", WalletRadio::listMyStations);
        FUNCTIONS.put("radioControlStation", WalletRadio::controlStation);
        FUNCTIONS.put("radioUpdateSettings", WalletRadio::updateSettings);
        FUNCTIONS.put("radioUpdateMixer", WalletRadio::updateMixer);
        FUNCTIONS.put("radioPrepareTrackAdd", WalletRadio::prepareTrackAdd);
        FUNCTIONS.put("radioFinalizeTrackAdd", WalletRadio::finalizeTrackAdd);
        FUNCTIONS.put("radioCancelTrackAdd", WalletRadio::cancelTrackAdd);
        FUNCTIONS.put("radioDeleteTrack", WalletRadio::deleteTrack);
        FUNCTIONS.put("radioReorderTracks", WalletRadio::reorderTracks);
        FUNCTIONS.put("radioProvisionMicStream", WalletRadio::provisionMicStream);
        FUNCTIONS.put("radioGetMicStatus", WalletRadio::getMicStatus);
        FUNCTIONS.put("radioSetMicMuted", WalletRadio::setMicMuted);
        FUNCTIONS.put("radioStopMicStream", WalletRadio::stopMicStream);
        FUNCTIONS.put("radioAssignCoHost", WalletRadio::assignCoHost);
        FUNCTIONS.put("radioClearComments", WalletRadio::clearComments);
        FUNCTIONS.put("radioListDiscovery", WalletRadio::listDiscovery);
        FUNCTIONS.put("radioListFollowing", WalletRadio::listFollowing);
        FUNCTIONS.put("radioSetFollow", WalletRadio::setFollow);
        FUNCTIONS.put("publicOpenRadioSession", WalletRadio::openSession);
        FUNCTIONS.put("publicRadioPresence", WalletRadio::presence);
        FUNCTIONS.put("publicListRadioComments", WalletRadio::listComments);
        FUNCTIONS.put("publicPostRadioComment", WalletRadio::postComment);
        FUNCTIONS.put("publicPrepareRadioPayment", WalletRadio::preparePayment);
        FUNCTIONS.put("walletSendRadioSupport", WalletRadio::sendSupport);
        FUNCTIONS.put("communityCreate", WalletCommunity::createCommunity);
        FUNCTIONS.put("communityList", WalletCommunity::listCommunities);
        FUNCTIONS.put("communityJoin", WalletCommunity::joinCommunity);
        FUNCTIONS.put("communityCreatePost", WalletCommunity::createPost);
        FUNCTIONS.put("communityListPosts", WalletCommunity::listPosts);
        FUNCTIONS.put("deliveryRegisterCourierV2", WalletCommunity::registerCourier);
        FUNCTIONS.put("deliveryCreateJobV2", WalletCommunity::createJob);
        FUNCTIONS.put("deliveryListJobsV2", WalletCommunity::listJobs);
        FUNCTIONS.put("deliveryClaimJobV2", WalletCommunity::claimJob);
        FUNCTIONS.put("deliveryUpdateJobV2", WalletCommunity::updateJob);
        FUNCTIONS.put("generalVideoPrepareUploadV2", request -> WalletVideos.prepareUpload("video", request));
        FUNCTIONS.put("generalVideoFinalizeUploadV2", request -> WalletVideos.finalizeUpload("video", request));
        FUNCTIONS.put("generalVideoCancelUploadV2", request -> WalletVideos.cancelUpload("video", request));
        FUNCTIONS.put("generalVideoDeleteContentV2", request -> WalletVideos.deleteContent("video", request));
        FUNCTIONS.put("creatorUpdateGeneralVideoMetadataV2", request -> WalletVideos.updateMetadata("video", request));
        FUNCTIONS.put("creatorUpdateGeneralVideoMetadata", request -> WalletVideos.updateMetadata("video", request));
        FUNCTIONS.put("generalVideoListFeedV2", request -> WalletVideos.listFeed("video", request));
        FUNCTIONS.put("generalVideoListFollowingV2", request -> WalletVideos.listFollowing("video", request));
        FUNCTIONS.put("generalVideoFollowCreatorV2", request -> WalletVideos.followCreator("video", request));
        FUNCTIONS.put("generalVideoGetCreatorRelationshipV2", request -> WalletVideos.getCreatorRelationship("video", request));
        FUNCTIONS.put("generalVideoGetCreatorChannelV2", request -> WalletVideos.getCreatorChannel("video", request));
        FUNCTIONS.put("generalVideoToggleReactionV2", request -> WalletVideos.toggleReaction("video", request));
        FUNCTIONS.put("generalVideoGetCommunityV2", request -> WalletVideos.getCommunity("video", request));
        FUNCTIONS.put("generalVideoRecordShareV2", request -> WalletVideos.recordShare("video", request));
        FUNCTIONS.put("generalVideoListCommentsV2", request -> WalletVideos.listComments("video", request));
        FUNCTIONS.put("generalVideoPostCommentV2", request -> WalletVideos.postComment("video", request));
        FUNCTIONS.put("generalVideoUpdateCommentV2", request -> WalletVideos.updateComment("video", request));
        FUNCTIONS.put("moderationGeneralVideoDeleteCommentV2", request -> WalletVideos.deleteComment("video", request));
        FUNCTIONS.put("generalVideoToggleCommentVoteV2", request -> WalletVideos.toggleCommentVote("video", request));
        FUNCTIONS.put("generalVideoPreparePaymentV2", request -> WalletVideos.preparePayment("video", request));
        FUNCTIONS.put("generalVideoConfirmPaymentV2", request -> WalletVideos.confirmPayment("video", request));
        FUNCTIONS.put("generalVideoDonateV2", request -> WalletVideos.donate("video", request));
        FUNCTIONS.put("generalVideoDirectAccessV2", request -> WalletVideos.directAccess("video", request));
        FUNCTIONS.put("generalVideoOpenAccessV2", request -> WalletVideos.openAccess("video", request));
        FUNCTIONS.put("educationPrepareContentCheckoutV2", request -> WalletVideos.prepareUpload("education", request));
        FUNCTIONS.put("educationFinalizeContentCheckoutV2", request -> WalletVideos.finalizeUpload("education", request));
        FUNCTIONS.put("educationCancelContentCheckoutDraftV2", request -> WalletVideos.cancelUpload("education", request));
        FUNCTIONS.put("educationOwnerUpdateContentV2", request -> WalletVideos.updateMetadata("education", request));
        FUNCTIONS.put("educationListContentV2", request -> WalletVideos.listFeed("education", request));
        FUNCTIONS.put("educationListFollowingV2", request -> WalletVideos.listFollowing("education", request));
        FUNCTIONS.put("educationFollowCreatorV2", request -> WalletVideos.followCreator("education", request));
        FUNCTIONS.put("educationGetCreatorChannelV2", request -> WalletVideos.getCreatorChannel("education", request));
        FUNCTIONS.put("educationGetCreatorRelationshipV2", request -> WalletVideos.getCreatorRelationship("education", request));
        FUNCTIONS.put("educationVideoGetCommunityV2", request -> WalletVideos.getCommunity("education", request));
        FUNCTIONS.put("educationVideoToggleReactionV2", request -> WalletVideos.toggleReaction("education", request));
        FUNCTIONS.put("educationContentRecordShareV2", request -> WalletVideos.recordShare("education", request));
        FUNCTIONS.put("educationContentListCommentsV2", request -> WalletVideos.listComments("education", request));
        FUNCTIONS.put("educationContentPostCommentV2", request -> WalletVideos.postComment("education", request));
        FUNCTIONS.put("educationContentUpdateCommentV2", request -> WalletVideos.updateComment("education", request));
        FUNCTIONS.put("educationContentToggleCommentVoteV2", request -> WalletVideos.toggleCommentVote("education", request));
        FUNCTIONS.put("moderationEducationDeleteCommentV2", request -> WalletVideos.deleteComment("education", request));
        FUNCTIONS.put("educationVideoDonateV2", request -> WalletVideos.donate("education", request));
        FUNCTIONS.put("educationVideoDirectAccessV2", request -> WalletVideos.directAccess("education", request));
        FUNCTIONS.put("educationPreparePaymentV2", request -> WalletVideos.preparePayment("education", request));
        FUNCTIONS.put("educationConfirmPaymentV2", request -> WalletVideos.confirmPayment("education", request));
        FUNCTIONS.put("educationClaimFreeContentV2", request -> WalletVideos.claimFreeContent("education", request));
        FUNCTIONS.put("educationOpenAccessV2", request -> WalletVideos.openAccess("education", request));
        FUNCTIONS.put("educationContentReportV2", request -> WalletVideos.reportContent("education", request));
        FUNCTIONS.put("tpayAgentGetStatus", WalletTPay::getStatus);
        FUNCTIONS.put("tpayAgentSubmitApplication", WalletTPay::submitApplication);
        FUNCTIONS.put("adminListTPayAgentApplicationsV2", WalletTPay::adminListApplications);
        FUNCTIONS.put("adminReviewTPayAgentApplicationV2", WalletTPay::adminReviewApplication);
        FUNCTIONS.put("tpayAgentMoveFloat", WalletTPay::moveFloat);
        FUNCTIONS.put("tpayAgentPreviewCashIn", WalletTPay::previewCashIn);
        FUNCTIONS.put("tpayAgentCashIn", WalletTPay::cashIn);
        FUNCTIONS.put("tpayAgentPreviewCashOutV2", WalletTPay::previewCashOut);
        FUNCTIONS.put("tpayAgentInstantCashOutV2", WalletTPay::requestCashOut);
        FUNCTIONS.put("tpayAgentGetTransactions", WalletTPay::getTransactions);
        FUNCTIONS.put("tpayAgentListRecentCashOutsV2", WalletTPay::listRecentCashOuts);
        FUNCTIONS.put("walletGetMyInvestmentsV2", WalletInvestments::getMyInvestments);
        FUNCTIONS.put("adminCreateInvestmentV2", WalletInvestments::adminCreateInvestment);
        FUNCTIONS.put("adminApproveInvestmentProfitV2", WalletInvestments::adminApproveInvestmentProfit);
        FUNCTIONS.put("adminListActiveInvestmentsV2", WalletInvestments::adminListActiveInvestments);
        FUNCTIONS.put("marketplaceCreateProductDraftV2", WalletMarketplace::createProductDraft);
        FUNCTIONS.put("marketplaceFinalizeProductV2", WalletMarketplace::finalizeProduct);
        FUNCTIONS.put("marketplaceCancelProductDraftV2", WalletMarketplace::cancelProductDraft);
        FUNCTIONS.put("marketplaceUpdateProductV2", WalletMarketplace::updateProduct);
        FUNCTIONS.put("marketplaceDeleteProductV2", WalletMarketplace::deleteProduct);
        FUNCTIONS.put("marketplaceListProductsV2", WalletMarketplace::listProducts);
        FUNCTIONS.put("smartBuyerSearch", WalletMarketplace::listProducts);
        FUNCTIONS.put("smartCreatorAssist", WalletMarketplace::creatorAssist);
        FUNCTIONS.put("marketplaceGetProductV2", WalletMarketplace::getProduct);
        FUNCTIONS.put("marketplacePrepareOrderV2", WalletMarketplace::prepareOrder);
        FUNCTIONS.put("marketplaceGetPaymentV2", WalletMarketplace::getPayment);
        FUNCTIONS.put("marketplaceConfirmPaymentV2", WalletMarketplace::confirmPayment);
        FUNCTIONS.put("marketplaceListOrdersV2", WalletMarketplace::listOrders);
        FUNCTIONS.put("marketplaceSellerOrderActionV2", WalletMarketplace::sellerOrderAction);
        FUNCTIONS.put("marketplaceBuyerConfirmDeliveryV2", WalletMarketplace::buyerConfirmDelivery);
        FUNCTIONS.put("marketplaceBuyerRequestRefundV2", WalletMarketplace::buyerRequestRefund);
        FUNCTIONS.put("marketplaceSubmitReviewV2", WalletMarketplace::submitReview);
        FUNCTIONS.put("marketplaceListReviewsV2", WalletMarketplace::listReviews);
        FUNCTIONS.put("marketplaceStartConversationV2", WalletMarketplace::startConversation);
        FUNCTIONS.put("marketplaceListMessagesV2", WalletMarketplace::listMessages);
        FUNCTIONS.put("marketplacePostMessageV2", WalletMarketplace::postMessage);
        FUNCTIONS.put("marketplaceRespondOfferV2", WalletMarketplace::respondOffer);
        FUNCTIONS.put("chatStartConversationV2", WalletChat::startConversation);
        FUNCTIONS.put("chatListConversationsV2", WalletChat::listConversations);
        FUNCTIONS.put("chatSearchUsersV2", WalletChat::searchUsers);
        FUNCTIONS.put("chatGetMessagesV2", WalletChat::getMessages);
        FUNCTIONS.put("chatMarkReadV2", WalletChat::markRead);
        FUNCTIONS.put("chatSendMessageV2", WalletChat::sendMessage);
        FUNCTIONS.put("chatSendAttachmentV2", WalletChat::sendAttachment);
        FUNCTIONS.put("chatDeleteMessagesV2", WalletChat::deleteMessages);
        FUNCTIONS.put("walletListVoucherOffersV2", WalletVouchers::listVoucherOffers);
        FUNCTIONS.put("walletPurchaseVouchersV2", WalletVouchers::purchaseVouchers);
        FUNCTIONS.put("walletListPurchasedVouchersV2", WalletVouchers::listPurchasedVouchers);
        FUNCTIONS.put("adminSubmitVoucherV2", WalletVouchers::adminSubmitVoucher);
        FUNCTIONS.put("userCreateDisputeV2", WalletDisputes::createDispute);
        FUNCTIONS.put("userListDisputesV2", WalletDisputes::listUserDisputes);
        FUNCTIONS.put("merchantListDisputesV2", WalletDisputes::listMerchantDisputes);
        FUNCTIONS.put("merchantRespondToDisputeV2", WalletDisputes::respondToDispute);
        FUNCTIONS.put("adminListDisputesV3", WalletDisputes::adminListDisputes);
        FUNCTIONS.put("adminUpdateDisputeV3", WalletDisputes::adminUpdateDispute);
        FUNCTIONS.put("adminGetWalletControlsV2", WalletAdmin::getWalletControls);
        FUNCTIONS.put("adminUpdateWalletControlsV2", WalletAdmin::updateWalletControls);
        FUNCTIONS.put("adminLookupUserV2", WalletAdmin::lookupUser);
        FUNCTIONS.put("adminUpdateUserControlsV2", WalletAdmin::updateUserControls);
        FUNCTIONS.put("adminSendDirectNotificationV3", WalletAdmin::sendDirectNotification);
        FUNCTIONS.put("adminListDirectNotificationsV3", WalletAdmin::listDirectNotifications);
        FUNCTIONS.put("adminGetFinancialDashboardV2", WalletAdmin::getFinancialDashboard);
        FUNCTIONS.put("adminRunReconciliationV2", WalletAdmin::runReconciliation);
        FUNCTIONS.put("adminExportFinancialReportV2", WalletAdmin::exportFinancialReport);
        FUNCTIONS.put("adminGetMediaControlsV2", WalletAdmin::getMediaControls);
        FUNCTIONS.put("adminUpdateMediaControlsV2", WalletAdmin::updateMediaControls);
        FUNCTIONS.put("publicGetMediaExperience", WalletAdmin::getMediaExperience);
        FUNCTIONS.put("adminListRiskAlertsV2", WalletRisk::listRiskAlerts);
        FUNCTIONS.put("adminResolveRiskAlertV2", WalletRisk::resolveRiskAlert);
        FUNCTIONS.put("adminListManualReviewsV2", WalletRisk::listManualReviews);
        FUNCTIONS.put("adminReviewTransactionV2", WalletRisk::reviewTransaction);
        FUNCTIONS.put("adminLookupRiskSubjectV2", WalletRisk::lookupRiskSubject);
        FUNCTIONS.put("adminUpdateRiskProfileV2", WalletRisk::updateRiskProfile);
        FUNCTIONS.put("adminSetAccountLimitsV2", WalletRisk::setAccountLimits);
        FUNCTIONS.put("adminGetAuditTrailV2", WalletRisk::getAuditTrail);
        FUNCTIONS.put("adminPreviewVoucherPdfV2", WalletVoucherPdf::preview);
        FUNCTIONS.put("adminPreviewVoucherPdfImportV2", WalletVoucherPdf::preview);
        FUNCTIONS.put("adminCommitVoucherPdfImportV2", WalletVoucherPdf::commit);
        FUNCTIONS.put("creatorMarketCreate", WalletCreatorMarkets::create);
        FUNCTIONS.put("creatorMarketListMine", WalletCreatorMarkets::listMine);
        FUNCTIONS.put("creatorMarketUpdateResult", WalletCreatorMarkets::updateResult);
        FUNCTIONS.put("publicListCreatorMarkets", WalletCreatorMarkets::listPublic);
        FUNCTIONS.put("creatorListConnectionsV2", WalletDiscovery::listConnections);
        FUNCTIONS.put("discoveryGetFeed", WalletDiscovery::getFeed);
        FUNCTIONS.put("discoveryRecordEvent", WalletDiscovery::recordEvent);
        FUNCTIONS.put("growthListSaved", WalletDiscovery::listSaved);
        FUNCTIONS.put("digitalPrepareCheckout", WalletUniversal::prepareDigitalCheckout);
        FUNCTIONS.put("digitalFinalizeCheckout", WalletUniversal::finalizeDigitalCheckout);
        FUNCTIONS.put("digitalCancelCheckoutDraft", WalletUniversal::cancelDigitalCheckoutDraft);
        FUNCTIONS.put("publicPrepareUniversalVideoPaymentV2", WalletUniversal::prepareVideoPayment);
        FUNCTIONS.put("merchantSessionUpdateWebhook", WalletWebhooks::updateWebhook);
        FUNCTIONS.put("merchantListWebhookDeliveries", WalletWebhooks::listDeliveries);
        FUNCTIONS.put("merchantReplayWebhook", WalletWebhooks::replay);
        FUNCTIONS.put("sandboxCreatePayment", WalletWebhooks::sandboxCreatePayment);
        FUNCTIONS.put("sandboxSimulatePayment", WalletWebhooks::sandboxSimulatePayment);
    }

    private static HttpServer server;

    private FunctionsServer() {
    }

    /** Starts the server once per process on a free loopback port and returns that port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", FunctionsServer::handle);
            // No executor: requests run one at a time on the server's thread, so a transfer's
            // read and write of both balances never interleave with another call.
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject request;
            try {
                request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            } catch (JSONException error) {
                throw new FunctionError(400, "INVALID_ARGUMENT", "The request is not valid JSON.");
            }
            Function function = FUNCTIONS.get(endpoint);
            // An endpoint with no function gets 501 here, while Cloud Functions and its emulator
            // answer an unknown function name with 404.
            if (function == null) {
                throw new FunctionError(501, "UNIMPLEMENTED", "This service is not available.");
            }
            answer.put("success", true);
            answer.put("data", function.call(request));
        } catch (FunctionError error) {
            status = error.status;
            answer = refusal(error.code, error.getMessage());
        } catch (Exception error) {
            status = 500;
            answer = refusal("INTERNAL", "Secure service error: " + error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject refusal(String code, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("success", false);
            answer.put("errorCode", code);
            answer.put("message", message);
        } catch (JSONException ignored) {
        }
        return answer;
    }
}
