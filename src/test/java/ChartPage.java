/*
 * Test helper: writes a page with one <applet code="GraphLine.class"> and the given params, loads
 * it through the host's stand-in (stubs/AppletViewer) as a browser would, runs init and paints the
 * applet onto an image. The common area is 200 x 200 pixels at margins 40, 20 for X 0..10 and
 * Y 0..100, so logical (x, y) lands on screen (40 + 20x, 220 - 2y).
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

class ChartPage
{
  static final String[] AREA = { "MarginW", "40", "MarginH", "20", "ViewWidth", "200",
    "ViewHeight", "200", "MinX", "0", "MaxX", "10", "MinY", "0", "MaxY", "100", "ColorGr", "ffffff" };

  // Loads the page; sAttrs goes into the applet tag, saParams are name, value pairs.
  static GraphLine Load(String sAttrs, String... saParams) throws Exception
  {
    StringBuilder sPage = new StringBuilder("<html><body><applet code=\"GraphLine.class\" width=\"300\" height=\"260\" ");
    sPage.append(sAttrs).append(">\n");
    for (int i = 0; i < saParams.length; i += 2) {
      sPage.append("<param name=\"").append(saParams[i]).append("\" value=\"").append(saParams[i + 1]).append("\">\n");
    }
    File oFile = File.createTempFile("chart", ".html");
    oFile.deleteOnExit();
    Files.write(oFile.toPath(), sPage.append("</applet></body></html>").toString().getBytes("UTF-8"));

    GraphLine oApplet = (GraphLine)AppletViewer.Load(oFile);
    oApplet.init();
    return oApplet;
  }

  // The common area's params followed by saParams, painted.
  static BufferedImage Paint(String... saParams) throws Exception
  {
    return Paint(Load("", With(AREA, saParams)));
  }

  static String[] With(String[] saParams, String... saMore)
  {
    String[] saAll = Arrays.copyOf(saParams, saParams.length + saMore.length);
    System.arraycopy(saMore, 0, saAll, saParams.length, saMore.length);
    return saAll;
  }

  static BufferedImage Paint(GraphLine oApplet)
  {
    BufferedImage oImg = new BufferedImage(300, 260, BufferedImage.TYPE_INT_RGB);
    Graphics g = oImg.getGraphics();
    oApplet.paint(g);
    g.dispose();
    return oImg;
  }

  static int Rgb(BufferedImage oImg, int x, int y)
  {
    return oImg.getRGB(x, y) & 0xffffff;
  }

  // Pixels of iRgb in the box [x1, x2) x [y1, y2).
  static int Count(BufferedImage oImg, int iRgb, int x1, int y1, int x2, int y2)
  {
    int iCnt = 0;
    for (int x = x1; x < x2; x++) {
      for (int y = y1; y < y2; y++) {
        if (Rgb(oImg, x, y) == iRgb) iCnt++;
      }
    }
    return iCnt;
  }

  // What oRun prints to standard output, where the stand-ins print what the host is handed.
  static String Out(Runnable oRun)
  {
    PrintStream oOld = System.out;
    ByteArrayOutputStream oBuf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(oBuf, true));
    try {
      oRun.run();
    } finally {
      System.setOut(oOld);
    }
    return oBuf.toString();
  }
}
