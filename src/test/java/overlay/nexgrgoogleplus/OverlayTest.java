/*
 * Robolectric tests that check this package is a resource overlay for the target app, and that
 * every generated colour and drawable id resolves by name back to itself. The helper runs that
 * name check over one generated class and returns its fields, so the drawable test can also load
 * each drawable.
 */
package overlay.nexgrgoogleplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private static final String PACKAGE = "overlay.nexgrgoogleplus";

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void isAnOverlayOfTheTargetApp() throws Exception {
        assertEquals("com.google.android.apps.plus",
                context.getPackageManager().getPackageInfo(PACKAGE, 0).overlayTarget);
    }

    @Test
    public void everyColourIsFoundByNameAtItsId() throws Exception {
        assertFoundByName(R.color.class, "color");
        // Two colours are also checked by exact ARGB value; for example, an alpha of 0x8a is 138
        // of 255, about 54% opacity.
        assertEquals(0x8a000000, resources.getColor(R.color.black_alpha54, null));
        assertEquals(0x61000000, resources.getColor(R.color.primary_text_disabled_material_dark, null));
    }

    @Test
    public void everyDrawableIsFoundByNameAtItsId() throws Exception {
        for (Field field : assertFoundByName(R.drawable.class, "drawable")) {
            // A non-null drawable shows that the id resolves to a resource that can actually be
            // loaded.
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    /**
     * Compares each public static field's value with the id that getIdentifier returns for the
     * field's own name, using the field name as the failure message.
     */
    private Field[] assertFoundByName(Class<?> type, String typeName) throws Exception {
        Field[] fields = type.getFields();
        for (Field field : fields) {
            assertEquals(field.getName(), field.getInt(null),
                    resources.getIdentifier(field.getName(), typeName, PACKAGE));
        }
        return fields;
    }
}
