/*
 * Pairs a label with a listener made once per instance. The listener forwards any dialog click to
 * the subclass's onClick and ignores which dialog or button it came from.
 */
package com.calteto.util;

import android.content.DialogInterface;

/**
 * A dialog button: its label, and a listener that calls onClick().
 */
public abstract class ButtonOption {
	public final String label;
	public final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ButtonOption.this.onClick();
		}
	};

	public ButtonOption(String label) {
		this.label = label;
	}

	public abstract void onClick();
}
