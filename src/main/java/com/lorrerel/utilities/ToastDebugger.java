package com.lorrerel.utilities;

import android.content.Context;
import android.widget.Toast;

public class ToastDebugger {
	private static Context context;
	
	// Sets the context to be used by the toasts.
	public static void setContext(Context sContext) {
		// Kept statically for all later toasts, so this must be called before either show method.
		context = sContext;
	}
	
	// Shows a toast with a given string.
	public static void showStringShort(String string) {
		Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
		toast.show();
	}

	// Shows a toast with a given string.
	public static void showStringLong(String string) {
		Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
		toast.show();
	}

}
