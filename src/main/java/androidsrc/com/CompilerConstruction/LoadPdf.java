/*
 * Turns the PDF asset chosen by the intent's chapter extra into one image view per page, stacked
 * in the pages layout. The asset is copied into the cache directory and opened with the platform
 * PdfRenderer. Each page is then drawn into a bitmap of its own size before the next page is
 * opened.
 */
package androidsrc.com.CompilerConstruction;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Shows the pages of the chapter's PDF, one under another.
 */
public class LoadPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_pdf);
        LinearLayout pages = findViewById(R.id.pages);

        // The extra is zero-based and defaults to 0, so row 0 or a missing extra gives
        // chapter1.pdf, and 15 gives chapter16.pdf.
        String name = "chapter" + (getIntent().getIntExtra("chapter", 0) + 1) + ".pdf";
        // The renderer needs a seekable file.
        File file = new File(getCacheDir(), name);
        try (InputStream in = getAssets().open(name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView image = new ImageView(this);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
            renderer.close();
        } catch (IOException e) {
            // A missing asset or an unreadable file ends up here, and the layout then has no pages
            // at all.
            Log.e("LoadPdf", "Can't open " + name, e);
        }
    }
}
