package com.eltavik.richeditor.f;

import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;

/**
 * Hands the WebView's page to Android's print framework as a document named after the note; its
 * "Save as PDF" printer writes the file.
 */
public class PdfExporter {

    public static void exportPdf(WebView webView, Context context, String fileName) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // The named adapter exists from API 21; API 19 and 20 have only the unnamed one.
        printManager.print(fileName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? webView.createPrintDocumentAdapter(fileName) : webView.createPrintDocumentAdapter(),
                new PrintAttributes.Builder().build());
    }
}
