/*
 * Starts the splash screen with a stored login, builds the CountServer service it starts, counts
 * an action through a view model and checks the newest point the mock server records.
 */
package com.tk.education;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tk.education.view.activity.StartActivity;
import com.tk.education.viewModel.StartVModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import library.server.CountServer;
import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Usage analytics: the splash starts CountServer, a view model counts an action, and the
 * server receives the code with the stored user id and the app's headers.
 */
public class CountServerTest extends AppTestBase {

    @Test
    public void countedActionReachesServer() {
        SpManager.setLString("userId", "u-count");
        SpManager.setLString("token", "t-count");
        SpManager.setLString("agencyCode", "1101051010");
        setup(StartActivity.class, null);
        // Robolectric records a started service without running it, so the service is built and
        // created here from the same intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CountServer.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CountServer.class, started).create();

        // Points from earlier tests may already be on the server, so the wait compares against
        // this count.
        int before = server.state().getAsJsonArray("buriedPoints").size();
        new StartVModel().doCount("bank_change");
        waitFor(() -> server.state().getAsJsonArray("buriedPoints").size() > before);

        JsonArray points = server.state().getAsJsonArray("buriedPoints");
        // The newest point is the last in the array.
        JsonObject point = points.get(points.size() - 1).getAsJsonObject();
        assertEquals("bank_change", point.get("buriedPointCode").getAsString());
        assertEquals("u-count", point.get("userId").getAsString());
        assertEquals("t-count", point.get("token").getAsString());
        assertEquals("Android", point.get("product").getAsString());
        assertEquals("1101051010", point.get("agencyCode").getAsString());
    }
}
