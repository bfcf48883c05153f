/*
 * Starts the application class from the manifest and checks what its startup leaves behind. The
 * app component must exist, and a ConnectivityReceiver must be registered for the connectivity
 * action. The screen metrics must hold a number as the aspect ratio. ProjectManager must use the
 * app as its context and must end up with palettes and projects loaded.
 */
package com.calravik.lotus.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.calravik.lotus.data.DataTestSupport;
import com.calravik.lotus.tools.ConnectivityReceiver;
import com.calravik.lotus.tools.ProjectManager;
import com.calravik.lotus.tools.ScreenMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The application from the manifest runs its whole onCreate: receiver, DI graph, ProjectManager. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLoadsPalettesAndWorks() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());

        boolean receiverRegistered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Scans every registered receiver. One receiver matching both type and action is
            // enough, and |= keeps a found match true.
            receiverRegistered |= wrapper.broadcastReceiver instanceof ConnectivityReceiver
                    && wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(receiverRegistered);
        assertFalse(Float.isNaN(ScreenMetrics.getInstance(app).getAspectRatio()));

        ProjectManager projectManager = ProjectManager.getInstance();
        assertSame(app, projectManager.getContext());
        // The palettes and projects may arrive after onCreate returns, so the test polls until
        // both are non-null instead of asserting at once.
        DataTestSupport.await(() -> projectManager.getPalettes() != null && projectManager.getProjects() != null);
        assertFalse(projectManager.getPalettes().isEmpty());
        // Projects may be empty on a fresh install, so only palettes must be non-empty.
        assertNotNull(projectManager.getProjects());
    }
}
