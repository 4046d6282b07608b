/*
 * Stand-in for the hosting page's JavaScript objects, which a browser hands to an applet. It is
 * not the browser's bridge: each object only keeps its members, and call and eval print to
 * standard output what the page would run. getWindow gives the page's window, whose "document"
 * holds a "location" with "href" set from the applet's getDocumentBase().
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JSObject
{
  Map<String, Object> m_oMembers = new HashMap<String, Object>();

  // ページのwindowを取得
  public static JSObject getWindow(Applet oApplet)
  {
    JSObject oWin = new JSObject();
    JSObject oDoc = new JSObject();
    JSObject oLocation = new JSObject();

    oLocation.setMember("href", String.valueOf(oApplet.getDocumentBase()));
    oDoc.setMember("location", oLocation);
    oWin.setMember("document", oDoc);
    return oWin;
  }

  public Object getMember(String sNm)
  {
    return m_oMembers.get(sNm);
  }

  public void setMember(String sNm, Object oVal)
  {
    m_oMembers.put(sNm, oVal);
  }

  // ページのFunctionを呼ぶ
  public Object call(String sFuncNm, Object... oaArgs)
  {
    String sArgs = Arrays.deepToString(oaArgs);
    System.out.println(sFuncNm + "(" + sArgs.substring(1, sArgs.length() - 1) + ")");
    return null;
  }

  // ページのスクリプトを実行する
  public Object eval(String sCode)
  {
    System.out.println(sCode);
    return null;
  }
}
