/*
 * Checks manifest declarations the platform enforces before it starts services: the foreground
 * type each service declares, and the recognition service named by the voice interaction metadata.
 * declaredType reads a service's ServiceInfo from the package manager that Robolectric builds from
 * the manifest. The metadata test reads the XML resource up to its first element and looks up the
 * class named there as a declared service.
 */
package com.belnono.tunnel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.RecognizerService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.VPNService;
import com.belnono.tunnel.service.WGService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** What Android checks before it starts a service: the declared foreground type, the assistant's recognizer. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int declaredType(Class<?> service) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the service isn't declared, which fails the test.
        return app.getPackageManager().getServiceInfo(new ComponentName(app, service), 0).getForegroundServiceType();
    }

    @Test
    public void servicesDeclareTheForegroundTypesTheyStartWith() throws Exception {
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, declaredType(TimerService.class));
        for (Class<?> service : new Class<?>[]{InjectorService.class, VPNService.class, UDPService.class, WGService.class})
            assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED, declaredType(service));
    }

    @Test
    public void voiceInteractionMetadataNamesADeclaredRecognitionService() throws Exception {
        XmlResourceParser xml = app.getResources().getXml(R.xml.interaction_service);
        while (xml.next() != XmlPullParser.START_TAG) ;
        String recognizer = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "recognitionService");
        assertEquals(RecognizerService.class.getName(), recognizer);
        // The result is unused: the lookup throws NameNotFoundException unless the named class is
        // declared, so getting no exception is the check.
        app.getPackageManager().getServiceInfo(new ComponentName(app.getPackageName(), recognizer), 0);
    }
}
