// Stand-in for the admin voucher PDF import Cloud Functions (scan a hotspot voucher PDF, preview, import into the stock).
package tellalin.malipo.backend;

import com.google.firebase.firestore.MemoryStore;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import org.json.JSONObject;

import tellalin.malipo.backend.FunctionsServer.FunctionError;

/**
 * A scan reads the text of the PDF's pages (plain or Flate-compressed content streams) and takes
 * every run of 6 to 16 digits as a voucher code. It is kept as voucher_pdf_imports/<importId>
 * (PREVIEWED, then IMPORTED) with the value and price it was scanned for; the import adds the codes
 * not yet stocked to the app's own brand, VouchersStock/Tellalin/<value>/<code>.
 */
public final class WalletVoucherPdf {
    static final String BRAND = "Tellalin";
    static final Pattern CODE = Pattern.compile("(?<![0-9])[0-9]{6,16}(?![0-9])");

    private WalletVoucherPdf() {
    }

    /** A repeated requestId of the same admin gets the same scan. */
    public static JSONObject preview(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        int value = request.optInt("value", 0);
        long price = request.optLong("price", 0);
        String requestId = request.optString("requestId").trim();
        if (value <= 0 || price <= 0) throw new FunctionError(400, "INVALID_ARGUMENT", "Enter the voucher value and selling price.");
        Map<String, Object> same = WalletMobileMoney.mine2("voucher_pdf_imports", "importId", "adminUserId", adminId).stream()
                .filter(row -> !requestId.isEmpty() && requestId.equals(row.get("requestId"))).findFirst().orElse(null);
        if (same != null) return answer(same);
        byte[] pdf;
        try {
            pdf = Base64.getMimeDecoder().decode(request.optString("pdfBase64"));
        } catch (IllegalArgumentException error) {
            pdf = new byte[0];
        }
        if (!new String(pdf, 0, Math.min(5, pdf.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            throw new FunctionError(400, "INVALID_ARGUMENT", "The chosen file is not a PDF.");
        }
        Set<String> found = new LinkedHashSet<>();
        int repeated = 0;
        for (Matcher codes = CODE.matcher(text(pdf)); codes.find(); ) if (!found.add(codes.group())) repeated++;
        List<String> fresh = new ArrayList<>();
        for (String code : found) if (MemoryStore.get(path(value, code)) == null) fresh.add(code);
        Map<String, Object> scan = new LinkedHashMap<>();
        scan.put("importId", "VPI" + WalletAccounts.randomDigits(12));
        scan.put("adminUserId", adminId);
        scan.put("requestId", requestId);
        scan.put("fileName", request.optString("fileName").trim());
        scan.put("brand", BRAND);
        scan.put("value", value);
        scan.put("price", price);
        scan.put("codes", fresh);
        scan.put("duplicateCount", repeated + found.size() - fresh.size());
        scan.put("status", "PREVIEWED");
        scan.put("createdAtMs", System.currentTimeMillis());
        MemoryStore.set("voucher_pdf_imports/" + scan.get("importId"), scan);
        return answer(scan);
    }

    /** Adds the previewed codes (still not stocked) under the admin's name; a repeat answers the import done. */
    public static JSONObject commit(JSONObject request) throws Exception {
        String adminId = WalletAccounts.adminUser(request);
        String importId = request.optString("importId").trim();
        Map<String, Object> scan = importId.isEmpty() || importId.contains("/") ? null : MemoryStore.get("voucher_pdf_imports/" + importId);
        if (scan == null || !adminId.equals(scan.get("adminUserId"))) throw new FunctionError(404, "NOT_FOUND", "Scan the PDF again before importing.");
        if (request.optInt("value", 0) != WalletAccounts.number(scan.get("value")).intValue() || request.optLong("price", 0) != WalletAccounts.number(scan.get("price")).longValue()) {
            throw new FunctionError(409, "FAILED_PRECONDITION", "Price/value changed. Scan the PDF again before importing.");
        }
        if ("IMPORTED".equals(scan.get("status"))) return answer(scan);
        int value = WalletAccounts.number(scan.get("value")).intValue();
        String adminName = WalletAccounts.text(MemoryStore.get("all_users/" + adminId), "name", "");
        long imported = 0;
        for (Object code : (List<?>) scan.get("codes")) {
            if (MemoryStore.get(path(value, code.toString())) != null) continue;
            Map<String, Object> voucher = new LinkedHashMap<>();
            voucher.put("code", code.toString());
            voucher.put("price", scan.get("price"));
            voucher.put("uniqueId", WalletAccounts.randomId(12));
            voucher.put("usageStatus", "available");
            voucher.put("userName", adminName);
            voucher.put("importId", importId);
            voucher.put("createdAtMs", System.currentTimeMillis());
            MemoryStore.set(path(value, code.toString()), voucher);
            imported++;
        }
        Map<String, Object> fields = Map.of("status", "IMPORTED", "importedCount", imported, "importedAtMs", System.currentTimeMillis());
        MemoryStore.merge("voucher_pdf_imports/" + importId, fields);
        scan.putAll(fields);
        return answer(scan);
    }

    private static JSONObject answer(Map<String, Object> scan) throws Exception {
        JSONObject data = new JSONObject(scan);
        data.remove("codes");
        data.remove("adminUserId");
        long count = ((List<?>) scan.get("codes")).size();
        data.put("voucherCount", count);
        data.put("importedCount", WalletAccounts.number(scan.get("importedCount")).longValue());
        data.put("skippedCount", "IMPORTED".equals(scan.get("status")) ? count - data.getLong("importedCount") : 0);
        return data;
    }

    private static String path(int value, String code) {
        return "VouchersStock/" + BRAND + "/" + value + "/" + code;
    }

    /** The strings that the content streams show, a line for each run of strings between operators. */
    static String text(byte[] pdf) {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        Matcher streams = Pattern.compile("stream\r?\n").matcher(raw);
        int from = 0;
        while (streams.find(from)) {
            int end = raw.indexOf("endstream", streams.end());
            if (end < 0) break;
            byte[] data = Arrays.copyOfRange(pdf, streams.end(), end);
            String dictionary = raw.substring(Math.max(0, raw.lastIndexOf(" obj", streams.start())), streams.start());
            if (dictionary.contains("/FlateDecode")) data = inflate(data);
            strings(new String(data, StandardCharsets.ISO_8859_1), text);
            from = end + "endstream".length();
        }
        return text.toString();
    }

    private static void strings(String content, StringBuilder text) {
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c == '(') {
                int depth = 1;
                while (++i < content.length()) {
                    c = content.charAt(i);
                    if (c == '\\' && i + 1 < content.length()) {
                        int octal = ++i;
                        while (octal < content.length() && octal < i + 3 && content.charAt(octal) >= '0' && content.charAt(octal) <= '7') octal++;
                        if (octal > i) text.append((char) Integer.parseInt(content.substring(i, octal), 8));
                        else text.append("nrtbf".indexOf(content.charAt(i)) >= 0 ? ' ' : content.charAt(i));
                        i = Math.max(i, octal - 1);
                        continue;
                    }
                    if (c == '(') depth++;
                    if (c == ')' && --depth == 0) break;
                    text.append(c);
                }
            } else if (c == '<' && i + 1 < content.length() && content.charAt(i + 1) != '<') {
                int close = content.indexOf('>', i);
                String hex = content.substring(i + 1, close < 0 ? content.length() : close).replaceAll("[^0-9A-Fa-f]", "");
                for (int k = 0; k + 1 < hex.length(); k += 2) text.append((char) Integer.parseInt(hex.substring(k, k + 2), 16));
                i = close < 0 ? content.length() : close;
            } else if (Character.isLetter(c) || c == '\'' || c == '"') {
                if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') text.append('\n');
            }
        }
    }

    /** The inflated bytes, or none when the stream is not valid Flate data. */
    private static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int read = inflater.inflate(buffer);
                if (read == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, read);
            }
        } catch (java.util.zip.DataFormatException error) {
            return new byte[0];
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
