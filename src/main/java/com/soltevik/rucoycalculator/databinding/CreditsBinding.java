package com.soltevik.rucoycalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltevik.rucoycalculator.R;

/**
 * Typed references to the views of the credits layout. title is not a separate child; it is the
 * same ScrollView as the root.
 */
public final class CreditsBinding implements ViewBinding {
    public final TextView creditsContent;
    public final Button github;
    public final ImageView imageView;
    public final Button playStorePlaseOutFaq;
    public final Button privacy;
    public final Button rate;
    private final ScrollView rootView;
    public final Button supportMe;
    public final ScrollView title;

    private CreditsBinding(ScrollView rootView, TextView creditsContent, Button github, ImageView imageView, Button playStorePlaseOutFaq, Button privacy, Button rate, Button supportMe, ScrollView title) {
        this.rootView = rootView;
        this.creditsContent = creditsContent;
        this.github = github;
        this.imageView = imageView;
        this.playStorePlaseOutFaq = playStorePlaseOutFaq;
        this.privacy = privacy;
        this.rate = rate;
        this.supportMe = supportMe;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static CreditsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same attach rule as the other bindings: inflate detached, then addView. attachToParent true
     * with a null parent throws.
     */
    public static CreditsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order and i is set before each one. On failure, the exception
     * names the first absent ID, and no later views are checked. Each lookup searches below
     * rootView, not rootView itself.
     */
    public static CreditsBinding bind(View rootView) {
        int i = R.id.credits_content;
        TextView creditsContent = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (creditsContent != null) {
            i = R.id.github;
            Button github = (Button) ViewBindings.findChildViewById(rootView, i);
            if (github != null) {
                i = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = R.id.play_store_plase_out_faq;
                    Button playStorePlaseOutFaq = (Button) ViewBindings.findChildViewById(rootView, i);
                    if (playStorePlaseOutFaq != null) {
                        i = R.id.privacy;
                        Button privacy = (Button) ViewBindings.findChildViewById(rootView, i);
                        if (privacy != null) {
                            i = R.id.rate;
                            Button rate = (Button) ViewBindings.findChildViewById(rootView, i);
                            if (rate != null) {
                                i = R.id.support_me;
                                Button supportMe = (Button) ViewBindings.findChildViewById(rootView, i);
                                if (supportMe != null) {
                                    // title comes from the root, not from a lookup, so it can
                                    // never be reported missing. These casts throw
                                    // ClassCastException if the root is not a ScrollView, but only
                                    // after all seven children were found.
                                    ScrollView title = (ScrollView) rootView;
                                    return new CreditsBinding((ScrollView) rootView, creditsContent, github, imageView, playStorePlaseOutFaq, privacy, rate, supportMe, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
