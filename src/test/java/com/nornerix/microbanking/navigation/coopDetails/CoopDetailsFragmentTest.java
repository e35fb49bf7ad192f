/*
 * Tests CoopDetailsFragment hosted in a plain AppCompatActivity. show() grants permissions,
 * commits the fragment with the given notices and lays out its list so rows exist. Clicking a row
 * either opens the image viewer or downloads the PDF, opens it in PdfViewerActivity, or shows a
 * failure dialog. Download outcomes arrive asynchronously, so those tests poll with waitFor before
 * asserting.
 */
package com.nornerix.microbanking.navigation.coopDetails;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.support.BankTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

public class CoopDetailsFragmentTest extends BankTest {
    private AppCompatActivity host;

    /**
     * Camera and storage permissions are granted up front so the fragment's permission checks pass
     * without a prompt. commitNow creates the views synchronously, and the exact 480×1600 measure
     * plus layout makes the list create a row for each notice.
     */
    private RecyclerView show(CoopDetails... notices) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CoopDetailsFragment.newInstance(new ArrayList<>(Arrays.asList(notices)))).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static CoopDetails pdfNotice(String name) {
        // A PDF notice has no image and a file under the server's files path named after the
        // notice, so an unknown name yields a missing file.
        return new CoopDetails(name, null, NetworkUtil.BASE_URL + "files/" + name + ".pdf");
    }

    @Test
    public void listShowsNoticesAndImageOpensViewer() {
        String image = NetworkUtil.BASE_URL + "images/fonepay.png";
        RecyclerView list = show(new CoopDetails("Branch opening", image, null), pdfNotice("agm-notice-2081"));
        assertEquals(2, list.getChildCount());
        // The title shown is the notice name passed in.
        assertEquals("agm-notice-2081", ((TextView) list.getChildAt(1).findViewById(R.id.titleTV)).getText().toString());

        // A notice with an image opens the viewer, passing the image URL as the
        // coopDetailsImageUrl extra.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CoopDetailsViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image, intent.getStringExtra("coopDetailsImageUrl"));
        CoopDetailsViewActivity viewer = Robolectric.buildActivity(CoopDetailsViewActivity.class, intent).setup().get();
        // The viewer's back button must finish it.
        viewer.findViewById(R.id.backBtn).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pdfNoticeDownloadsAndOpens() throws Exception {
        CoopDetails notice = pdfNotice("agm-notice-2081");
        show(notice).getChildAt(0).performClick();
        // The download runs off the main thread, so this polls until an activity has been started.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        byte[] served;
        // Fetches the same URL directly and compares the bytes with the file saved at the path
        // passed in the viewer intent.
        try (InputStream in = new URL(notice.getFile()).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(Paths.get(intent.getStringExtra(PdfViewerActivity.filePath))));
        // The viewer must open the downloaded file and show its window.
        assertTrue(Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void missingPdfShowsDownloadFailed() {
        show(pdfNotice("no-such-notice")).getChildAt(0).performClick();
        // A request for a file the server lacks ends in the download-failed dialog instead of the
        // viewer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.R.id.title);
        assertEquals("Download Failed!!", title.getText().toString());
    }
}
