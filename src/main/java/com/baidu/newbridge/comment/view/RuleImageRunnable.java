/*
 * Wraps the owner and an ImageView in a Runnable; run passes both to the static
 * CommentRuleView$2.updateImage and does nothing else.
 */
package com.baidu.newbridge.comment.view;

import android.widget.ImageView;

public final class RuleImageRunnable implements Runnable{
    public final CommentRuleView$2 owner;
    public final ImageView image;

    public RuleImageRunnable(final CommentRuleView$2 owner, final ImageView image){
        this.owner = owner;
        this.image = image;
    }

    @Override
    public final void run(){
        CommentRuleView$2.updateImage(this.owner, this.image);
    }
}
