/*
 * Checks that an asset path absent from the app's assets gives false from assetExists and null
 * from readAssetText, with neither call throwing.
 */
package com.calravik.lotus.tools;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilsTest {

	@Test
	public void missingAssetReadsAsAbsent() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(AssetUtils.assetExists(context, "data/none.json"));
		assertNull(AssetUtils.readAssetText(context, "data/none.json"));
	}
}
