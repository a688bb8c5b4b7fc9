package eightbitlab.com.blurview;

/**
 * Stand-in for the BlurView library; this stand-in draws the view without blur.
 */
public class BlurView {
}
