/*
 * Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms:scan, Huawei repository only). It decodes bitmaps for real by
 * handing them to ZXing (com.google.zxing:core): every format ZXing reads, with more effort in photo mode. Nothing
 * found gives an empty array.
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.huawei.hms.ml.scan.HmsScanResult;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return read(bitmap, false, options != null && options.photoMode);
    }

    public static HmsScanResult decode(Context context, HmsScanFrame frame, HmsScanFrameOptions options) {
        // parseResult is never read, so results stay raw text, unlike Scan Kit, which parses them
        // into typed fields when asked.
        return new HmsScanResult(read(frame.getBitmap(), options != null && options.multiMode,
                options != null && options.photoMode));
    }

    private static HmsScan[] read(Bitmap bitmap, boolean multi, boolean tryHarder) {
        if (bitmap == null) return new HmsScan[0];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (tryHarder) hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result[] results = multi
                    ? new GenericMultipleBarcodeReader(reader).decodeMultiple(image, hints)
                    : new Result[]{reader.decode(image, hints)};
            HmsScan[] scans = new HmsScan[results.length];
            // Only the text is set here; the format, corner points and other fields of Scan Kit's
            // HmsScan stay unset.
            for (int i = 0; i < results.length; i++) scans[i] = new HmsScan(results[i].getText());
            return scans;
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
    }
}
