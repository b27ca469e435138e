package com.eltavik.richeditor.f;

import android.content.Context;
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
        printManager.print(fileName, webView.createPrintDocumentAdapter(fileName),
                new PrintAttributes.Builder().build());
    }
}
