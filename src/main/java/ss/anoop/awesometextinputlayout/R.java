package ss.anoop.awesometextinputlayout;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int animatedTextSize = 2130968618;
    public static final int animationDuration = 2130968619;
    public static final int borderColor = 2130968643;
    public static final int borderWidth = 2130968644;
    public static final int cornerRadius = 2130968806;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AwesomeTextInputLayout = {
        2130968618, 2130968619, 2130968643, 2130968644, 2130968806
    };
    public static final int AwesomeTextInputLayout_animatedTextSize = 0;
    public static final int AwesomeTextInputLayout_animationDuration = 1;
    public static final int AwesomeTextInputLayout_borderColor = 2;
    public static final int AwesomeTextInputLayout_borderWidth = 3;
    public static final int AwesomeTextInputLayout_cornerRadius = 4;
  }
}
