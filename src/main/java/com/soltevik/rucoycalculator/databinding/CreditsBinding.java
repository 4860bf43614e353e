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

    @Override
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
     * The lookups run in a fixed order and id is set before each one. On failure, the exception
     * names the first absent ID, and no later views are checked. Each lookup searches below
     * rootView, not rootView itself.
     */
    public static CreditsBinding bind(View rootView) {
        int id = R.id.credits_content;
        TextView creditsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (creditsContent != null) {
            id = R.id.github;
            Button github = (Button) ViewBindings.findChildViewById(rootView, id);
            if (github != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.play_store_plase_out_faq;
                    Button playStorePlaseOutFaq = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (playStorePlaseOutFaq != null) {
                        id = R.id.privacy;
                        Button privacy = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (privacy != null) {
                            id = R.id.rate;
                            Button rate = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (rate != null) {
                                id = R.id.support_me;
                                Button supportMe = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (supportMe != null) {
                                    // title comes from the root, not from a lookup, so it can
                                    // never be reported missing. This cast throws
                                    // ClassCastException if the root is not a ScrollView, but only
                                    // after all seven children were found.
                                    ScrollView title = (ScrollView) rootView;
                                    return new CreditsBinding(title, creditsContent, github, imageView, playStorePlaseOutFaq, privacy, rate, supportMe, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into the readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
