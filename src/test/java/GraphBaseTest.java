/*
 * GraphBase's part of the chart: the area with its axes, ticks and frame (job 1), the drawing
 * calls it offers subclasses (job 13), and the parameter defaults that every job reads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphBaseTest
{
  @Test
  public void chartAreaDrawsAxesTicksAndFrame() throws Exception
  {
    BufferedImage oImg = ChartPage.Paint("ColorGr", "ccddee", "ColorBg", "eeeeee", "FrameColor", "000000",
        "AxisColor", "ff0000", "VAxis", "5", "HAxis", "25", "VFixScale", "2.5", "FixLineColor", "00ff00",
        "HDotScale", "10", "DotLineColor", "0000ff");

    assertEquals(0xccddee, ChartPage.Rgb(oImg, 50, 210));
    // frame: left, right and top edges
    assertEquals(0x000000, ChartPage.Rgb(oImg, 40, 200));
    assertEquals(0x000000, ChartPage.Rgb(oImg, 240, 200));
    assertEquals(0x000000, ChartPage.Rgb(oImg, 60, 20));
    // axes at X 5 and Y 25
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 140, 200));
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 60, 170));
    // solid ticks every 2.5 from the axis
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 90, 200));
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 190, 200));
    // dotted ticks every 10 from the axis: Y 15 has 2-pixel dashes with 4-pixel gaps
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 47, 190));
    assertEquals(0xccddee, ChartPage.Rgb(oImg, 50, 190));
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 47, 210));

    GraphLine oNoFrame = ChartPage.Load("", "ViewWidth", "200", "ViewHeight", "200", "FrameFlg", "0",
        "ColorBg", "eeeeee", "ColorGr", "ccddee");
    assertEquals(0xeeeeee, oNoFrame.getBackground().getRGB() & 0xffffff);
    assertEquals(0xccddee, ChartPage.Rgb(ChartPage.Paint(oNoFrame), 199, 100));
  }

  @Test
  public void drawingCallsUseAreaCoordinatesAndTheChosenYScale() throws Exception
  {
    GraphLine oApplet = ChartPage.Load("", "MarginW", "40", "MarginH", "20", "ViewWidth", "200",
        "ViewHeight", "200", "MaxX", "10", "MaxY", "100", "MaxY2", "1000");
    BufferedImage oImg = new BufferedImage(300, 260, BufferedImage.TYPE_INT_RGB);
    Graphics g = oImg.getGraphics();

    assertEquals(new Point(100, 50), oApplet.TransValue(5, 25));
    oApplet.ConvartYScale(1);
    assertEquals(new Point(100, 50), oApplet.TransValue(5, 250));
    oApplet.ConvartYScale(0);
    assertEquals(new Point(100, 50), oApplet.TransValue(5, 25));

    // a 10 x 10 box at the area's bottom-left corner
    oApplet.pFillRect(g, 0, 0, 10, 10, "ff0000");
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 40, 219));
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 49, 210));
    assertEquals(0, ChartPage.Rgb(oImg, 45, 209));

    // a circle of radius 10 around area (100, 50), screen (140, 170)
    oApplet.FillOval(g, 100, 50, 10, "00ff00");
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 140, 170));
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 140, 163));
    assertEquals(0, ChartPage.Rgb(oImg, 140, 185));

    oApplet.pSetStroke(g, 5, 0, 0);
    oApplet.pDrawLine(g, 0, 100, 100, 100, "0000ff");
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 60, 122));

    oApplet.pSetFontSize(g, 30);
    assertEquals(30, oApplet.pGetFontSize(g));
    oApplet.pDrawString(g, 0, 0, "W", "ffffff");
    assertNotEquals(0, ChartPage.Count(oImg, 0xffffff, 40, 195, 70, 220));
  }

  @Test
  public void numericParamsFallBackWhenMissingOrEmptyAndTextOnlyWhenMissing() throws Exception
  {
    GraphLine oApplet = ChartPage.Load("", "Empty", "", "Some", "2.5");

    assertEquals(7, oApplet.GetParam("Missing", 7));
    assertEquals(7, oApplet.GetParam("Empty", 7));
    assertEquals(2.5, oApplet.GetParam("Some", 7.0), 0);
    assertEquals(7.0f, oApplet.GetParam("Empty", 7.0f), 0);
    assertEquals("d", oApplet.GetParam("Missing", "d"));
    assertEquals("", oApplet.GetParam("Empty", "d"));
  }
}
