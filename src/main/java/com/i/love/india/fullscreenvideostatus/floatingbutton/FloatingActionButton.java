/*
 * Adds nothing to AppCompatButton; the two-argument constructor is the one layout inflation calls,
 * so the button can be declared in XML.
 */
package com.i.love.india.fullscreenvideostatus.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button of the floating menu.
 */
public class FloatingActionButton extends AppCompatButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
