/*
 * The text rules that every job's params go through: comma lists and colours.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class MiscTest
{
  @Test
  public void splitKeepsEmptyFields()
  {
    // Empty fields stay at the start, in the middle and at the end. An empty string gives one
    // empty field, and the separator may be longer than one character.
    assertArrayEquals(new String[] { "a", "", "b" }, Misc.Split("a,,b", ","));
    assertArrayEquals(new String[] { "", "a", "" }, Misc.Split(",a,", ","));
    assertArrayEquals(new String[] { "" }, Misc.Split("", ","));
    assertArrayEquals(new String[] { "a", "b", "" }, Misc.Split("a::b::", "::"));
    assertArrayEquals(new double[] { 1.5, -2 }, Misc.SplitD("1.5,-2", ","), 0);
  }

  @Test
  public void colourIsReadFromSixHexDigitsElseBlack()
  {
    // Hex digits are read in either case, while text such as abc, only three digits long, gives
    // black.
    assertEquals(new Color(255, 255, 204), Misc.ChangeColor("FFFFCC"));
    assertEquals(new Color(0x22, 0xbb, 0xff), Misc.ChangeColor("22bbff"));
    assertEquals(Color.BLACK, Misc.ChangeColor("abc"));
  }
}
