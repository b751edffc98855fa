package com.lorrerel.mutualsupport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A button that opens the app's page on Flattr, named by the flattr_url attribute of its layout.
 */
public class MutualSupportView extends Button {
	// The XML namespace that the flattr_url attribute is read under.
	private static String namespace;

	// The namespace names the app's package, so it must be set before a layout with this view is inflated.
	public static void setNamespace(String namespace) {
		MutualSupportView.namespace = namespace;
	}

	public MutualSupportView(final Context context, AttributeSet attrs) {
		super(context, attrs);

		final String flattrUrl = attrs.getAttributeValue(namespace, "flattr_url");
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(flattrUrl)));
			}
		});
	}
}
