/*
 * Stand-in for the applet's host, the browser that loads an applet from a page: it reads the first
 * <applet> tag of a page file (code, width, height and its other attributes) and the <param> tags
 * inside it, creates the class named by code, hands it this object as its AppletStub and
 * AppletContext, calls init and start, and shows it in a Frame of the tag's size. Closing the
 * window stops, destroys and exits. Parameter names are matched without regard to case, as a
 * browser does. showStatus prints the status text; the rest of the context does nothing.
 *
 * Usage: java --limit-modules java.desktop -cp target/classes AppletViewer page.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer implements AppletStub, AppletContext
{
  static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet",
                                               Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
  static final Pattern ATTR = Pattern.compile("([\\w-]+)(?:\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+))?");

  Map<String, String> m_oAttrs  = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  Map<String, String> m_oParams = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  URL    m_oDocBase;
  URL    m_oCodeBase;
  Applet m_oApplet;

  public static void main(String[] saArgs) throws Exception
  {
    final Applet oApplet = Load(new File(saArgs[0]));
    AppletViewer oViewer = (AppletViewer)oApplet.getAppletContext();

    oApplet.setPreferredSize(new Dimension(Integer.parseInt(oViewer.m_oAttrs.get("width")),
                                           Integer.parseInt(oViewer.m_oAttrs.get("height"))));
    oApplet.init();
    oApplet.start();

    Frame oFrame = new Frame(oViewer.m_oAttrs.get("code"));
    oFrame.add(oApplet);
    oFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        oApplet.stop();
        oApplet.destroy();
        System.exit(0);
      }
    });
    oFrame.pack();
    oFrame.setVisible(true);
  }

  // Reads the page and creates its applet with this host as stub; init is left to the caller.
  public static Applet Load(File oPage) throws Exception
  {
    AppletViewer oViewer = new AppletViewer();
    oViewer.m_oDocBase = oPage.toURI().toURL();
    oViewer.m_oCodeBase = new URL(oViewer.m_oDocBase, ".");

    Matcher oApplet = APPLET.matcher(new String(Files.readAllBytes(oPage.toPath()), "UTF-8"));
    oApplet.find();
    ReadAttrs(oApplet.group(1), oViewer.m_oAttrs);
    Matcher oParam = PARAM.matcher(oApplet.group(2));
    while (oParam.find()) {
      Map<String, String> oAttrs = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
      ReadAttrs(oParam.group(1), oAttrs);
      oViewer.m_oParams.put(oAttrs.get("name"), oAttrs.get("value"));
    }

    // Like a browser's plug-in, tag attributes such as MAYSCRIPT can be read as parameters too.
    for (Map.Entry<String, String> oAttr : oViewer.m_oAttrs.entrySet()) {
      oViewer.m_oParams.putIfAbsent(oAttr.getKey(), oAttr.getValue());
    }

    String sCode = oViewer.m_oAttrs.get("code").replaceFirst("\\.class$", "");
    oViewer.m_oApplet = (Applet)Class.forName(sCode).getDeclaredConstructor().newInstance();
    oViewer.m_oApplet.setStub(oViewer);
    return oViewer.m_oApplet;
  }

  static void ReadAttrs(String sText, Map<String, String> oAttrs)
  {
    Matcher oAttr = ATTR.matcher(sText);
    while (oAttr.find()) {
      // A bare attribute such as MAYSCRIPT takes its own name as its value, as in mayscript="mayscript".
      String sVal = oAttr.group(2) == null ? oAttr.group(1) : oAttr.group(2);
      if (sVal.startsWith("\"") || sVal.startsWith("'")) sVal = sVal.substring(1, sVal.length() - 1);
      // Each value is text of its own, as a browser hands it over, and never a shared literal.
      oAttrs.put(oAttr.group(1), new String(sVal));
    }
  }

  // ---- AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return m_oDocBase; }
  public URL getCodeBase() { return m_oCodeBase; }
  public String getParameter(String sNm) { return m_oParams.get(sNm); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int iWidth, int iHeight) { m_oApplet.setSize(iWidth, iHeight); }

  // ---- AppletContext
  public void showStatus(String sStatus) { System.out.println("status: " + sStatus); }
  public AudioClip getAudioClip(URL oUrl) { return null; }
  public Image getImage(URL oUrl) { return null; }
  public Applet getApplet(String sNm) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void showDocument(URL oUrl) { }
  public void showDocument(URL oUrl, String sTarget) { }
  public void setStream(String sKey, InputStream oStream) { }
  public InputStream getStream(String sKey) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.<String>emptyIterator(); }
}
