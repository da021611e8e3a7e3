/*
 * Robolectric tests that check the app's generated resource ids and manifest against what is
 * packaged. Every drawable and raw id must resolve to its package:type/name and open as a stream.
 * The C2D_MESSAGE permission must be owned by this package, have signature protection and be
 * requested by it.
 */
package torberio.haki.kingkongsmasher;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final String pkg = R.class.getPackage().getName();

	@Test
	public void eachIdOpensThePackagedResourceOfItsTypeAndName() throws Exception {
		Resources res = app.getResources();
		for (Class<?> type : new Class<?>[] {R.drawable.class, R.raw.class}) {
			Field[] fields = type.getFields();
			for (Field field : fields) {
				int id = field.getInt(null);
				assertEquals(pkg + ":" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
				// Opening and closing the stream proves that the data is packaged, not just named.
				res.openRawResource(id).close();
			}
			// Ids of one type share the top 16 bits, so masking and adding the field count gives
			// the entry just past the last one. For example, 0x7f020000 plus 3 gives 0x7f020003.
			// This passes only if entries are numbered densely from zero.
			int next = (fields[0].getInt(null) & 0xffff0000) + fields.length;
			assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(next));
		}
	}

	@Test
	public void declaresAndUsesItsSignaturePermissionAndHasItsIcon() throws Exception {
		PackageManager pm = app.getPackageManager();
		PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(pkg, permission.packageName);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		String[] requested = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
		assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
	}
}
