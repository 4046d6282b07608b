/*
 * GraphLine's jobs (2 to 11 of shared/JOBS.md), each run from its page params through the host's
 * stand-in and checked on the painted image; see ChartPage for where logical points land.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Each test builds its page on ChartPage's common area, so logical (x, y) lands on screen (40 +
 * 20x, 220 - 2y), and checks single pixels or counts of one colour in a box.
 */
public class GraphLineTest
{
  /**
   * ColorGr is ffffff in ChartPage's common params, so a pixel of this value inside the area means
   * nothing was drawn over it there.
   */
  static final int WHITE = 0xffffff;

  @Test
  public void lineSeriesJoinsItsPointsAndMarksThem() throws Exception
  {
    // GraphMode0 overrides the global GraphMode
    BufferedImage oImg = ChartPage.Paint("Count", "1", "GraphMode", "2", "GraphMode0", "1",
        "XVal0", "1,9", "YVal0", "10,30", "LineColor0", "ff0000", "MarkColor0", "0000ff", "Mark0", "o",
        "LineWidth", "3", "MarkSize", "20");

    // from (60, 200) to (220, 160), three pixels wide
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 140, 179));
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 140, 180));
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 140, 181));
    // MarkSize 20 puts each mark within a 20-pixel box around its point: screen (60, 200) here and
    // (220, 160) on the next line.
    assertNotEquals(0, ChartPage.Count(oImg, 0x0000ff, 50, 190, 70, 210));
    assertNotEquals(0, ChartPage.Count(oImg, 0x0000ff, 210, 150, 230, 170));
  }

  @Test
  public void barsStandSideBySideOrCentredWhenTheyOverlap() throws Exception
  {
    String[] saBars = { "XTitleVal", "1,2,3,4,5,6,7,8,9", "Count", "2", "GraphMode", "2",
        "XVal0", "2", "YVal0", "20", "MarkColor0", "ff0000", "XVal1", "2", "YVal1", "20", "MarkColor1", "00ff00" };

    // slot 200 / 10 - 2 = 18, split by 2 series: bars of 9 from X 2 (screen 80) up to Y 20 (screen 180)
    BufferedImage oImg = ChartPage.Paint(saBars);
    // The first bar spans screen x 80 to 88 and runs from row 180 down to the bottom edge, so (84,
    // 185) is inside it and (84, 175) lies above its top.
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 84, 185));
    assertEquals(WHITE, ChartPage.Rgb(oImg, 84, 175));
    // The second series' bar follows it at x 89 to 97.
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 93, 185));
    // Nothing is drawn left of X 2, which is screen x 80.
    assertEquals(WHITE, ChartPage.Rgb(oImg, 75, 185));

    // overlapping: both bars 18 wide, centred on screen 80
    oImg = ChartPage.Paint(ChartPage.With(saBars, "RectOverlap", "1"));
    // Centred on 80, each 18-wide bar spans x 71 to 88. The second series' colour shows on both
    // sides, so its bar lies over the first, and x 93 is past the right edge.
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 75, 185));
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 85, 185));
    assertEquals(WHITE, ChartPage.Rgb(oImg, 93, 185));
  }

  @Test
  public void marksOnlySeriesDrawsMarksWithoutLines() throws Exception
  {
    // GraphMode0 3 draws marks without lines, so the red LineColor0 must not appear anywhere in
    // the area while the blue marks do.
    BufferedImage oImg = ChartPage.Paint("Count", "1", "GraphMode0", "3", "XVal0", "1,9", "YVal0", "10,30",
        "LineColor0", "ff0000", "MarkColor0", "0000ff", "Mark0", "x", "MarkSize", "20");

    assertNotEquals(0, ChartPage.Count(oImg, 0x0000ff, 50, 190, 70, 210));
    assertNotEquals(0, ChartPage.Count(oImg, 0x0000ff, 210, 150, 230, 170));
    assertEquals(0, ChartPage.Count(oImg, 0xff0000, 40, 20, 240, 220));
  }

  @Test
  public void valueLabelsShowXYOrBoth() throws Exception
  {
    // right edge of the label of the point (5, 20), screen (140, 180), for modes 0 to 3
    int[] iaRight = new int[4];
    // Each mode paints the single point (5, 20), and its label is looked for in the blue
    // MarkColor0.
    for (int iMode = 0; iMode < 4; iMode++) {
      BufferedImage oImg = ChartPage.Paint("Count", "1", "GraphMode0", "3", "XVal0", "5", "YVal0", "20",
          "MarkColor0", "0000ff", "ValDispMode", "" + iMode);
      // Columns are scanned left to right and each hit overwrites the last, so the entry ends up
      // as the rightmost column with blue in rows 150 to 179, the label's right edge.
      for (int x = 140; x < 240; x++) {
        if (ChartPage.Count(oImg, 0x0000ff, x, 150, x + 1, 180) > 0) iaRight[iMode] = x;
      }
    }

    // Mode 0 leaves no blue in the strip, so its entry keeps the array's initial 0; each later
    // mode's label reaches further right.
    assertEquals(0, iaRight[0]);
    assertTrue(iaRight[1] > 140);
    assertTrue(iaRight[2] > iaRight[1]);
    assertTrue(iaRight[3] > iaRight[2]);
  }

  @Test
  public void axisNamesTickLabelsAndTheirGridLines() throws Exception
  {
    // XTitleLine 1 and YTitleLine 2 pick a solid and a dotted grid line through the tick labels,
    // in FixLineColor and DotLineColor.
    BufferedImage oImg = ChartPage.Paint("XName", "N", "YName", "M", "ColorStr", "00aa00",
        "XTitleVal", "5", "XTitle", "Five", "XTitleLine", "1", "FixLineColor", "ff00ff",
        "YTitleVal", "25", "YTitle", "Q", "YTitleLine", "2", "DotLineColor", "0000ff");

    // The first box, at the left of the area at mid-height, is where the test without series finds
    // text with only XName set; the second lies near the bottom middle.
    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 45, 110, 60, 126));
    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 145, 190, 165, 206));
    // "Five" under X 5, "Q" left of Y 25
    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 125, 221, 155, 240));
    // Q sits in the left margin beside Y 25, which is screen row 170.
    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 0, 160, 20, 180));
    // The solid line runs at X 5, screen x 140. The dotted one at row 170 has a dash at x 47 and a
    // gap at x 50, as in GraphBaseTest.
    assertEquals(0xff00ff, ChartPage.Rgb(oImg, 140, 200));
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 47, 170));
    assertEquals(WHITE, ChartPage.Rgb(oImg, 50, 170));
  }

  @Test
  public void secondYScaleTakesSeriesByTheirMeanOrTheirMode() throws Exception
  {
    // MaxY2 1000 over MaxY 100 makes the second scale ten times the first, so Y2 250 lands where Y
    // 25 does.
    BufferedImage oImg = ChartPage.Paint("MaxY2", "1000", "YTitleVal2", "500", "YTitle2", "H",
        "ColorStr", "00aa00", "Count", "4",
        "XVal0", "1,9", "YVal0", "10,30", "LineColor0", "ff0000",
        "XVal1", "1,9", "YVal1", "200,400", "LineColor1", "00ff00",
        "XVal2", "1,9", "YVal2", "10,30", "LineColor2", "0000ff", "YScaleMode2", "2",
        "XVal3", "1,9", "YVal3", "200,400", "LineColor3", "ff00ff", "YScaleMode3", "1");

    // mean 20 stays on the first scale, mean 300 goes to the second, YScaleMode2 forces the second
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 140, 180));
    // At X 5, series 1 has Y 300, which on the second scale lands like Y 30, row 160. Series 2 has
    // Y 20, which lands like Y 2, row 216.
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 140, 160));
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 140, 216));
    // YScaleMode3 forces the first: its points lie above the area
    assertEquals(0, ChartPage.Count(oImg, 0xff00ff, 40, 20, 240, 220));
    // The second scale's label H at 500, row 120, is drawn right of the area.
    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 250, 105, 270, 130));
  }

  @Test
  public void optionalGridLinesAreSolidDottedOrOff() throws Exception
  {
    // The single point at screen (60, 40) keeps the series clear of every checked pixel. XOptScale
    // 2.5 and 7.5 land on screen x 90 and 190, and YOptScale 25 lands on row 170.
    String[] saGrid = { "Count", "1", "XVal0", "1", "YVal0", "90", "XOptScale", "2.5,7.5", "YOptScale", "25",
        "FixLineColor", "ff00ff", "DotLineColor", "0000ff" };

    BufferedImage oImg = ChartPage.Paint(ChartPage.With(saGrid, "XOptScaleLine", "1", "YOptScaleLine", "2"));
    // Drawn solid in FixLineColor, the vertical lines cover row 216.
    assertEquals(0xff00ff, ChartPage.Rgb(oImg, 90, 216));
    assertEquals(0xff00ff, ChartPage.Rgb(oImg, 190, 216));
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 47, 170));
    assertEquals(WHITE, ChartPage.Rgb(oImg, 50, 170));

    oImg = ChartPage.Paint(ChartPage.With(saGrid, "XOptScaleLine", "2", "YOptScaleLine", "0"));
    // On the dotted lines row 219 falls on a dash and row 216 in a gap, and YOptScaleLine 0 leaves
    // no horizontal line at all.
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 90, 219));
    assertEquals(WHITE, ChartPage.Rgb(oImg, 90, 216));
    assertEquals(WHITE, ChartPage.Rgb(oImg, 47, 170));
  }

  @Test
  public void subLinesAreDrawnWithTheirNamesAndColours() throws Exception
  {
    // SubVLine 2.5 and 7.5 land on screen x 90 and 190, each in its own colour. SubHLine 25 lands
    // on row 170, and SubLineWidth 3 spreads it over rows 169 to 171.
    String[] saSub = { "Count", "1", "XVal0", "1", "YVal0", "90",
        "SubVLine", "2.5,7.5", "SubVLineNm", "a,b", "SubVLineColor", "ff0000,00ff00",
        "SubHCount", "1", "SubHLine", "25", "SubHLineNm", "c", "SubHLineColor", "0000ff", "SubLineWidth", "3" };

    BufferedImage oImg = ChartPage.Paint(ChartPage.With(saSub, "SubVCount", "1"));
    assertEquals(0xff0000, ChartPage.Rgb(oImg, 90, 200));
    assertEquals(0x00ff00, ChartPage.Rgb(oImg, 190, 200));
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 60, 169));
    assertEquals(0x0000ff, ChartPage.Rgb(oImg, 60, 171));
    // Name a is drawn above the area in its line's colour, and name c is drawn right of the area.
    assertNotEquals(0, ChartPage.Count(oImg, 0xff0000, 80, 0, 100, 16));
    assertNotEquals(0, ChartPage.Count(oImg, 0x0000ff, 245, 155, 265, 180));

    // without SubVCount the vertical lines stay off
    oImg = ChartPage.Paint(saSub);
    assertEquals(WHITE, ChartPage.Rgb(oImg, 90, 200));

    // switched on with no values, they draw none and the series is still drawn
    oImg = ChartPage.Paint("Count", "1", "XVal0", "1", "YVal0", "90", "LineColor0", "ff0000",
        "MarkColor0", "0000ff", "Mark0", "o", "SubVCount", "1", "SubHCount", "1", "SubHLine", "");
    // The mark of the point (1, 90) sits around screen (60, 40).
    assertNotEquals(0, ChartPage.Count(oImg, 0x0000ff, 50, 30, 70, 50));
  }

  @Test
  public void chartWithoutSeriesDrawsAreaLabelsGridAndTitle() throws Exception
  {
    // Count 0 gives no series, yet names, tick labels and grid lines are still drawn.
    BufferedImage oImg = ChartPage.Paint("Count", "0", "XName", "N", "ColorStr", "00aa00",
        "XTitleVal", "5", "XTitle", "Five", "XOptScale", "2.5", "XOptScaleLine", "1",
        "YOptScale", "25", "YOptScaleLine", "1", "FixLineColor", "ff00ff");

    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 45, 110, 60, 126));
    assertNotEquals(0, ChartPage.Count(oImg, 0x00aa00, 125, 221, 155, 240));
    assertEquals(0xff00ff, ChartPage.Rgb(oImg, 90, 200));
    assertEquals(0xff00ff, ChartPage.Rgb(oImg, 60, 170));
    // A colour that no param here sets appears across the middle of the area; the test's name
    // calls it the title.
    assertNotEquals(0, ChartPage.Count(oImg, 0xf7fb58, 90, 70, 240, 130));
  }

  @Test
  public void paintHandsTheStatusLineToTheHost() throws Exception
  {
    GraphLine oApplet = ChartPage.Load("", "Count", "1", "XVal0", "1", "YVal0", "1");

    // AppletViewer's showStatus prints each status text after the prefix "status: ", so the
    // printed output shows that paint handed one to the host.
    assertTrue(ChartPage.Out(() -> ChartPage.Paint(oApplet)).contains("status: "));
  }

  @Test
  public void emptyListParamsAndMismatchedSeriesDrawNothingOfTheirOwn() throws Exception
  {
    // Every list param is empty, and the series has two X values against one Y value.
    BufferedImage oImg = ChartPage.Paint("XName", "", "YName", "", "XTitleVal", "", "YTitleVal", "",
        "YTitleVal2", "", "XOptScale", "", "YOptScale", "", "XOptScaleLine", "1", "YOptScaleLine", "1",
        "FixLineColor", "ff00ff", "Count", "1", "XVal0", "1,9", "YVal0", "10", "LineColor0", "ff0000");

    // The box starts one pixel inside the frame's left and top edges, so only a grid line could
    // put FixLineColor there. No red means the series drew no line.
    assertEquals(0, ChartPage.Count(oImg, 0xff00ff, 41, 21, 240, 220));
    assertEquals(0, ChartPage.Count(oImg, 0xff0000, 40, 20, 240, 220));
  }
}
