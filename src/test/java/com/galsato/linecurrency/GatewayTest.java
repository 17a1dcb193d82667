/*
 * Checks the app's calls to the local gateway: the version prompt shown at start, and how
 * RestfulResponseUtils turns gateway answers and I/O failures into results or messages.
 * versionDialog sets the installed version name, starts the main screen and returns the dialog
 * that start produced, or null. An ignored update is remembered through LocalUpdateVersion, so a
 * later start at the same version shows no prompt.
 */
package com.galsato.linecurrency;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galsato.DoctorApplication;
import com.galsato.common.Utils.LocalUpdateVersion;
import com.galsato.common.tools.DeviceUtils;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.model.ChangeCurrencyParitiyModel;
import com.galsato.linecurrency.model.CurrencyParityDtoModel;
import com.galsato.linecurrency.restful.RestfulResponse;
import com.galsato.linecurrency.restful.RestfulResponseUtils;
import com.galsato.linecurrency.restful.ResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatewayTest extends AppTestSupport {

    /**
     * Resets ShadowDialog first so that a dialog from an earlier start is not returned. After
     * either a dialog or the currency name appears, the main looper runs for up to 1.5 more
     * seconds, since the version answer can come after the list. Null means no dialog came in that
     * time.
     */
    private static AlertDialog versionDialog(String versionName) {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = versionName;
        ShadowDialog.reset();
        MainActivity2 main = startMain().get();
        // The version check and the currency list go out together to the same local gateway.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null || text(main.findViewById(R.id.tab_cur_name1)).length() > 0);
        long end = System.currentTimeMillis() + 1500;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void olderVersionOffersUpdateAndIgnoreHoldsForThatVersion() {
        AlertDialog dialog = versionDialog("1.0.0");
        assertTrue(dialog.isShowing());
        // The negative button ignores the update. The latest version, 1.1.0, is stored, and a new
        // start at 1.0.0 then shows no dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("1.1.0", LocalUpdateVersion.getUpdateVersionStr(app()));
        assertNull(versionDialog("1.0.0"));
        // Update, on a device with no store app, opens nothing and holds as well.
        LocalUpdateVersion.setUpdateVersionStr(app(), "");
        // With activity checks on, Robolectric fails any start whose intent no registered activity
        // handles.
        shadowOf(app()).checkActivities(true);
        versionDialog("1.0.0").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1.1.0", LocalUpdateVersion.getUpdateVersionStr(app()));
    }

    @Test
    public void versionBelowMinimumForcesUpdate() {
        AlertDialog dialog = versionDialog("0.9.0");
        assertTrue(dialog.isShowing());
        // Below the minimum version the negative button is hidden, and back does not close the
        // prompt.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        // With no store app the tap opens nothing, and the prompt stays.
        shadowOf(app()).checkActivities(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        // With activity checks off, the store intent is recorded with the app's package id in its
        // data, and the prompt still stays open.
        shadowOf(app()).checkActivities(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("market://details?id=com.galsato.linecurrency",
                shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void latestVersionShowsNoDialog() {
        // A version equal to the latest gets no prompt.
        assertNull(versionDialog("1.1.0"));
    }

    @Test
    public void successPassesTheResponseAndFailureCodeReachesTheViewAsItsMessage() {
        ChangeCurrencyParitiyModel request = new ChangeCurrencyParitiyModel();
        request.setDeviceId(DeviceUtils.getUniqueId(app()));
        request.setMainCurrencyCode("USD");
        request.setSubCurrencyCode("CNY");
        TestSubscriber<RestfulResponse<List<CurrencyParityDtoModel>>> success = new TestSubscriber<>();
        // On success the blocking call gets the gateway's answer, and processorResponse emits it
        // as one value and then completes.
        RestfulResponseUtils.processorResponse(DoctorApplication.shared().getAppComponent()
                .apiService().changeAppRateCurrencyParity(request).toBlocking().first()).subscribe(success);
        success.assertValueCount(1);
        success.assertCompleted();

        // An unknown main code makes the gateway answer DataNotFound. processorResponse turns that
        // into an error, read through materialize so the blocking first does not throw, and the
        // message returned is the gateway's own text.
        request.setMainCurrencyCode("XXX");
        RestfulResponse<List<CurrencyParityDtoModel>> response = DoctorApplication.shared().getAppComponent()
                .apiService().changeAppRateCurrencyParity(request).toBlocking().first();
        assertEquals(ResultCode.DataNotFound, response.getCode());
        Throwable error = RestfulResponseUtils.processorResponse(response).materialize().toBlocking().first().getThrowable();
        assertEquals("未知货币: XXX", RestfulResponseUtils.getErrorMessageFromThrowable(app(), error));
        // An IOException maps to the app's generic network error string.
        assertEquals(app().getString(R.string.error_message_net_work_error),
                RestfulResponseUtils.getErrorMessageFromThrowable(app(), new IOException("refused")));
    }
}
