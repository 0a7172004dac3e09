/*
 * Robolectric tests that check every generated resource constant opens as a resource of the
 * matching type and entry name, and that the manifest's application attributes point at the
 * expected ids.
 */
package com.caldavex.erppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyFieldOfROpensAsItsType() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    // Read once as the reference color that every style's colorPrimary attribute must resolve to.
    int colorPrimary = res.getColor(R.color.colorPrimary, null);
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // Resource fields are static, so the instance argument is null.
        int id = field.getInt(null);
        String name = field.getName();
        assertEquals(name, typeName, res.getResourceTypeName(id));
        // Style constants use underscores where entry names have dots, so a field A_B must match
        // entry A.B.
        assertEquals(typeName.equals("style") ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        switch (typeName) {
          case "color": res.getColor(id, null); break;
          case "string": assertNotNull(res.getString(id)); break;
          case "integer": res.getInteger(id); break;
          case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
          // Streams and parsers are closed at once; opening them is the check.
          case "raw": res.openRawResource(id).close(); break;
          case "xml": res.getXml(id).close(); break;
          case "style":
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            // If the theme lacks the attribute, the default 0 comes back and fails the comparison.
            assertEquals(colorPrimary, theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary}).getColor(0, 0));
            break;
          // Any resource type without a case here fails with that type's name.
          default: fail(typeName);
        }
      }
    }
  }

  @Test
  public void manifestApplicationUsesRIds() {
    ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
  }
}
