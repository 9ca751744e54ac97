// Stand-in for the barcode scanner's screen: no camera; it returns, as its scan result, the text
// it was started with (extra EXTRA_TEXT), or cancels without one.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.BarcodeFormat;
import unnamed.CaptureController;
import unnamed.DecodedResult;
import unnamed.ScanOutcome;
import unnamed.ScanResultHandler;
import unnamed.TaggedRunnable;

public class CaptureActivity extends Activity {
    public static final String EXTRA_TEXT = "SCAN_TEXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        TextView view = new TextView(this);
        view.setText(text == null ? "" : text);
        setContentView(view);
        if (text == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The result goes out the way a decoded QR code would: the scan intent with its extras.
        CaptureController controller = new CaptureController(this);
        DecodedResult result = new DecodedResult(text, BarcodeFormat.QR_CODE, null, null);
        new TaggedRunnable(21, new ScanResultHandler(controller), new ScanOutcome(result, null)).run();
    }
}
