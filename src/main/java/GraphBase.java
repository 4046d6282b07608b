/*
 * Draws a chart area in an applet. init reads applet parameters into fields, precomputes the pixel
 * positions of the tick lines and sets the background. paint then fills the chart area, draws
 * dotted and solid tick lines, the two axis lines and an optional frame, and finally calls the
 * ViewGraph hook for the chart body. TransValue maps logical values to area pixels with y counted
 * upward from the bottom, and each drawing helper then passes its points through pTransPoint,
 * which adds the margins and flips y to screen order. ConvartYScale can swap the active Y range to
 * a second range and back, which changes what later TransValue calls return.
 */
import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

// グラフ釘全体の描画を担当するクラス

public class GraphBase extends Applet {

  // ------------------------------------------------------------------------------
  // ＜グラフの元となる情報類＞
  // （一部、外部l（JavaScript）から強制的に変化させる場合がある）
  //

  // ＜基本情報＞
  String m_sColorBgApplet; // アプレット（グラフ以外）エリア背景色
  /**
   * Hex color string read from ColorGr; pViewBase fills the whole chart area with it before any
   * line is drawn.
   */
  String m_sColorBgGraph;  // グラフエリア背景色
  /**
   * Only the value 1 makes pViewBase draw the four frame lines; any other number leaves the frame
   * off. It defaults to 1 when FrameFlg is absent or empty.
   */
  int m_iFrameFlg;         // グラフエリア囲み線表示有無

  // ＜グラフ描画エリア情報＞
  String m_sFrameColor;    // グラフエリア囲み線色　　　※InitBase()で初期化
  /**
   * Horizontal margin in pixels, added by pTransPoint to every x so the chart area starts this far
   * from the applet's left edge.
   */
  int m_iLeft;             // グラフエリア開始画面位置
  /**
   * Vertical margin added by pTransPoint after y is flipped, so it shifts the whole area down from
   * the applet's top edge.
   */
  int m_iTop;              // グラフエリア開始画面位置
  /**
   * Pixel width that TransValue scales the X range onto; a read value of 0 is replaced with 300.
   */
  int m_iWidth;            // グラフエリア幅　　　　　　※InitBase()で初期化
  /**
   * Pixel height used both to scale the Y range and, in pTransPoint, to flip y; a read value of 0
   * is replaced with 200.
   */
  int m_iHeight;           // グラフエリア高さ　　　　　※InitBase()で初期化

  // ＜論理座標情報＞
  double m_dMinX;               // グラフ最小論理座標値（左端）
  /**
   * Right-edge logical X; when it equals m_dMinX, TransValue stops scaling and uses the X value
   * itself as the pixel offset.
   */
  double m_dMaxX;               // グラフ最大論理座標値（右端）
  /**
   * The Y bounds currently in effect; ConvartYScale overwrites them, so each TransValue call reads
   * whichever range was selected last.
   */
  double m_dMinY;               // グラフ最小論理座標値（下端）
  double m_dMaxY;               // グラフ最大論理座標値（上端）
  /**
   * Second Y range, copied into m_dMinY and m_dMaxY by ConvartYScale(1).
   */
  double m_dMinY2;              // Y軸用サブ最小論理座標値
  double m_dMaxY2;              // Y軸用サブ最大論理座標値
  /**
   * Copy of the first Y range taken in InitBase before any swap, so ConvartYScale can restore it
   * with any type other than 1.
   */
  double m_dTmpMinY;            // Y軸用待避エリア、最小論理座標値
  double m_dTmpMaxY;            // Y軸用待避エリア、最大論理座標値　
  /**
   * Logical X where the vertical axis is drawn; vertical tick positions are also stepped from this
   * value in both directions.
   */
  double m_dVAxis;              // 垂直軸X値
  /**
   * Logical Y where the horizontal axis is drawn and from which horizontal tick positions are
   * stepped.
   */
  double m_dHAxis;              // 水平軸Y値

  /**
   * Falls back to the frame color when AxisColor is not given.
   */
  String m_sAxisColor;          // 軸色

  // ＜目盛り関係情報＞
  double m_dVFixScale;          // 目盛り間隔（垂直、直線、）※InitBase()で初期化
  /**
   * Spacings are in logical units; the default of -1 means no lines of that kind, because InitBase
   * and pViewBase both act only on values above 0.
   */
  double m_dHFixScale;          // 目盛り間隔（水平、直線、）※InitBase()で初期化
  String m_sFixLineColor;       // 目盛り（直線）色　　　　　※InitBase()で初期化
  double m_dVDotScale;          // 目盛り間隔（垂直、点線、）※InitBase()で初期化
  double m_dHDotScale;          // 目盛り間隔（水平、点線、）※InitBase()で初期化
  String m_sDotLineColor;       // 目盛り（点線）色　　　　　※InitBase()で初期化
  /**
   * Positions are relative to the chart area, before pTransPoint. Each array stays null unless its
   * spacing is above 0, and pViewBase reads it only under that same test.
   */
  int[] m_iaVFixPnt;            // 目盛り表示位置情報（垂直、直線）　※InitBase()で初期化
  int[] m_iaHFixPnt;            // 目盛り表示位置情報（水平、直線）　※InitBase()で初期化
  int[] m_iaVDotPnt;            // 目盛り表示位置情報（垂直、点線）　※InitBase()で初期化
  int[] m_iaHDotPnt;            // 目盛り表示位置情報（水平、点線）　※InitBase()で初期化


  // ＜その他＞
  ScriptAcs m_oScriptAcs = null; // JavaScript関数呼び出し用インスタンス
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜init＞
  //      グラフ作成前初期化処理
  //
  public void init() {
    // JavaScriptからのアクセス可否によりスクリプトアクセス用インスタンスを切り替え
    if ( !GetParam("MAYSCRIPT", "").equals("") ){
      // JavaScriptからのアクセス許可
      m_oScriptAcs = new ScriptAcs(this);
    } else {
      // JavaScriptからのアクセス不可
      m_oScriptAcs = new ScriptAcs(null);
    }

    // 基本部分の初期化
    InitBase();

    // グラフ個別エリア情報の初期化
    InitParam();

    // アプレット全体の背景色設定
    setBackground(Misc.ChangeColor(m_sColorBgApplet));

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜paint＞
  //      グラフ描画
  //
  public void paint(Graphics dg){
    // グラフエリア描画
    pViewBase(dg);

    // 個別エリア描画
    ViewGraph(dg);

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜Debug＞
  //      デバッグ情報出力
  //
  public void Debug(String msg){
    // m_oScriptAcs is only assigned in init, so this relies on init having run first.
    m_oScriptAcs.Debug(msg);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜InitParam＞
  //      個別エリア情報初期化
  //
  public void InitParam(){

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜ViewGraph＞
  //      個別エリア描画
  //
  public void ViewGraph(Graphics dg){

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetXMin＞
  //      X軸最小値取得
  //
  public double GetXMin(){
    return m_dMinX;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetXMax＞
  //      X軸最大値取得
  //
  public double GetXMax(){
    return m_dMaxX;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetYMin＞
  //      Y軸最小値取得
  //
  public double GetYMin(){
    // Returns the Y minimum currently selected, which after ConvartYScale(1) is the second range's
    // value.
    return m_dMinY;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetYMax＞
  //      Y軸最大値取得
  //
  public double GetYMax(){
    return m_dMaxY;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetFixLineColor＞
  //      目盛り（直線）色取得
  //
  public String GetFixLineColor(){
    return m_sFixLineColor;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetDotLineColor＞
  //      目盛り（点線）色取得
  //
  public String GetDotLineColor(){
    return m_sDotLineColor;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pViewBase＞
  //      グラフ基本部分描画
  //      （軸線、目盛りなど）
  //
  private void pViewBase(Graphics g) {
    // 作成エリア（長方形）       [x+左端,高さ-y+上端]
    pFillRect(g, 0, 0, m_iWidth, m_iHeight, m_sColorBgGraph);

    // Tick and axis lines end one pixel short of the area size, while the frame below uses the
    // full width and height.
    int iX = m_iWidth - 1;
    int iY = m_iHeight - 1;

    // 目盛り描画（点線）
    if ( m_dVDotScale > 0 ) {
      // Dotted ticks are drawn before solid ones, so a solid tick at the same position is painted
      // over the dotted one.
      MakeVScaleLine(g, 2, m_sDotLineColor, iY);
    }
    if ( m_dHDotScale > 0 ) {
      MakeHScaleLine(g, 2, m_sDotLineColor, iX);
    }

    // 目盛り描画（直線）
    if ( m_dVFixScale > 0 ) {
      MakeVScaleLine(g, 1, m_sFixLineColor, iY);
    }
    if ( m_dHFixScale > 0 ) {
      MakeHScaleLine(g, 1, m_sFixLineColor, iX);
    }

    // 原点線引き（Ｘ軸、Y軸）[x,y]→[x+幅,y-高さ]
    Point pt = TransValue(m_dVAxis, m_dHAxis);
    // TransValue uses the Y range in effect at paint time. A subclass that switched to the second
    // range with ConvartYScale must therefore switch back before the next repaint to keep the
    // horizontal axis in place, while the tick arrays stay as they were built in init.
    pDrawLine(g, 0, pt.y, iX, pt.y, m_sAxisColor);
    // pt.x from VAxis gives the column of the vertical axis, which spans from the bottom row 0 up
    // to iY.
    pDrawLine(g, pt.x, 0, pt.x, iY, m_sAxisColor);

    // グラフエリア閉じ線描画　※デフォルトは枠線描画あり
    if ( m_iFrameFlg == 1 ){
      // Frame lines run from 0 to the full width and height, one pixel further than the tick
      // lines.
      pDrawLine(g, 0, 0, 0, m_iHeight, m_sFrameColor);
      pDrawLine(g, m_iWidth, 0, m_iWidth, m_iHeight, m_sFrameColor);
      pDrawLine(g, 0, 0, m_iWidth, 0, m_sFrameColor);
      pDrawLine(g, 0, m_iHeight, m_iWidth, m_iHeight, m_sFrameColor);
    }
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜MakeVScaleLine＞
  //      垂直（軸）目盛り線　描画処理
  //
  private void MakeVScaleLine(Graphics g, int iType, String sColor, int iY){

    int iDspTp;
    int i = 0;

    // iType 1 selects the solid positions and any other value the dotted ones. The chosen array
    // must be non-null, which the spacing checks in pViewBase ensure.
    if ( iType == 1 ) {
      iDspTp = m_iaVFixPnt.length;
    } else {
      iDspTp = m_iaVDotPnt.length;
    }

    for ( i=0; i < iDspTp ; i++) {
      if ( iType == 1 ) {
        // Each entry is an x position; the line runs from the bottom (0) to iY in area
        // coordinates, which pDrawLine then flips and offsets.
        pDrawLine(g, m_iaVFixPnt[i], 0, m_iaVFixPnt[i], iY, sColor);
      } else {
        // The dotted variant goes through pDrawBrokenLine, which steps upward from 0 to iY.
        pDrawBrokenLine(g, m_iaVDotPnt[i], 0, m_iaVDotPnt[i], iY, sColor);
      }
    }
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜MakeHScaleLine＞
  //      水平（軸）目盛り線　描画処理
  //
  private void MakeHScaleLine(Graphics g, int iType, String sColor, int iX){

    int iDspTp;
    int i = 0;

    if ( iType == 1 ) {
      iDspTp = m_iaHFixPnt.length;
    } else {
      iDspTp = m_iaHDotPnt.length;
    }

    for ( i=0; i < iDspTp ; i++) {
      if ( iType == 1 ) {
        // Each entry is a y position measured up from the bottom; the line spans x from 0 to iX.
        pDrawLine(g, 0, m_iaHFixPnt[i], iX, m_iaHFixPnt[i], sColor);
      } else {
        pDrawBrokenLine(g, 0, m_iaHDotPnt[i], iX, m_iaHDotPnt[i], sColor);
      }
    }
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜MakeVScalePnt＞
  //      垂直目盛り位置出力処理
  //
  private int[] MakeVScalePnt(double dAxis, double dFixScale, double dLowLim, double dHighLim) {

    double i = 0;
    int j = 0;
    Point pt;
    // The array is sized by MakeScaleCnt, whose two loops must match the two loops below exactly.
    // Any change to a loop's bounds or skip test has to be made in both places, or j runs past the
    // end of iaPnt.
    int iCnt = MakeScaleCnt(dAxis, dFixScale, dLowLim, dHighLim);

    int[] iaPnt = new int[iCnt];

    // 軸から上限方向へ目盛り位置を算出
    for ( i = dAxis; i < dHighLim; i += dFixScale) {
      // Values below the lower limit are skipped rather than ending the loop, so an axis left of
      // the range still yields ticks once the steps reach dLowLim.
      if (i < dLowLim ) {
        continue;
      }
      // Only the x result is used; the Y argument 0 has no effect on it.
      pt = TransValue(i, 0);
      iaPnt[j] = pt.x;
      j++;
    }

    // 軸から下限方向へ目盛り位置を算出
    for ( i=dAxis; i > dLowLim; i -= dFixScale) {
      // Mirrors the first loop: values above the upper limit are skipped until the downward steps
      // re-enter the range.
      if (i > dHighLim ) {
        continue;
      }
      pt = TransValue(i, 0);
      iaPnt[j] = pt.x;
      j++;
    }

    // Example: axis 50, step 25 and limits 0 and 100 give 50 and 75 upward and 50 and 25 downward.
    // The axis position appears twice, and the limit values themselves are never included.
    return iaPnt;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜MakeHScalePnt＞
  //      水平目盛り位置出力処理
  //
  private int[] MakeHScalePnt(double dAxis, double dFixScale, double dLowLim, double dHighLim) {

    double i = 0;
    int j = 0;
    Point pt;
    int iCnt = MakeScaleCnt(dAxis, dFixScale, dLowLim, dHighLim);

    int[] iaPnt = new int[iCnt];

    // 軸から上限方向へ目盛り位置を算出
    for ( i = dAxis; i < dHighLim; i += dFixScale) {
      if (i < dLowLim ) {
        continue;
      }
      // Only the y result is used, counted upward from the bottom of the area; for example, value
      // 25 in a 0 to 100 range with height 200 gives 50.
      pt = TransValue(0, i);
      iaPnt[j] = pt.y;
      j++;
    }

    // 軸から下限方向へ目盛り位置を算出
    for ( i=dAxis; i > dLowLim; i -= dFixScale) {
      if ( i > dHighLim ) {
        continue;
      }
      pt = TransValue(0, i);
      iaPnt[j] = pt.y;
      j++;
    }

    return(iaPnt);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜MakeScaleCnt＞
  //      目盛り位置情報数カウント処理
  //
  private int MakeScaleCnt(double dAxis, double dFixScale, double dLowLim, double dHighLim) {

    double i = 0;
    int j = 0;

    // 軸から上限方向へカウント
    for ( i = dAxis; i < dHighLim; i += dFixScale) {
      // This only counts. Callers pass a dFixScale above 0, since with 0 or a negative step
      // neither loop would reach its limit.
      if (i < dLowLim ) {
        continue;
      }
      j++;
    }

    // 軸から下限方向へカウント
    for ( i = dAxis; i > dLowLim; i -= dFixScale) {
      if (i > dHighLim ) {
        continue;
      }
      j++;
    }

    // Example: axis 0, step 25, limits 0 and 100. The first loop counts 0, 25, 50 and 75 (100
    // fails < 100), and the second counts nothing because 0 is not above 0, giving 4.
    return(j);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜InitBase＞
  //      基本部分の情報（とりあえず、ここで全部処理）
  //      他クラスでも必要な情報は、GetParam()を使うこと
  //
  private void InitBase() {

    // ＜イメージエリア情報＞
    m_iLeft = GetParam("MarginW", 0);
    m_iTop = GetParam("MarginH", 0);

    // ＜グラフ描画エリア情報＞
    m_iWidth = GetParam("ViewWidth", 300);
    // A width of 0 after reading falls back to 300, since with 0 every tick and axis x from
    // TransValue would collapse to 0.
    if ( m_iWidth == 0 ) {
      m_iWidth = 300;
    }
    m_iHeight = GetParam("ViewHeight", 200);
    if ( m_iHeight == 0 ) {
      m_iHeight = 200;
    }

    // ＜論理座標情報＞
    m_dMinX = GetParam("MinX", 0.0);
    m_dMaxX = GetParam("MaxX", 100.0);
    m_dMinY = GetParam("MinY", 0.0);
    m_dMaxY = GetParam("MaxY", 100.0);
    m_dMinY2 = GetParam("MinY2", 0.0);
    m_dMaxY2 = GetParam("MaxY2", 100.0);
    // Snapshot of the first Y range before any ConvartYScale call, kept for restoring it later.
    m_dTmpMinY = m_dMinY;
    m_dTmpMaxY = m_dMaxY;
    m_dVAxis = GetParam("VAxis", 0.0);             // 垂直軸X位置
    m_dHAxis = GetParam("HAxis", 0.0);             // 水平軸Y位置

    // ＜目盛り関係情報＞
    m_dVFixScale = GetParam("VFixScale", -1.0);    // 目盛り間隔（垂直、直線、）
    m_dHFixScale = GetParam("HFixScale", -1.0);    // 目盛り間隔（水平、直線、）
    m_dVDotScale = GetParam("VDotScale", -1.0);    // 目盛り間隔（垂直、点線、）
    m_dHDotScale = GetParam("HDotScale", -1.0);    // 目盛り間隔（水平、点線、）
    m_iFrameFlg = GetParam("FrameFlg", 1);         // グラフエリア囲み線表示有無

    // ＜色指定情報＞
    m_sColorBgApplet = GetParam("ColorBg", "FFFFFF");      // アプレット部分背景色
    m_sColorBgGraph = GetParam("ColorGr", "22bbff");       // グラフエリア部分背景色
    m_sFrameColor = GetParam("FrameColor", "000000");      // 枠線色
    // Colors fall back in a chain: axis to frame color, tick lines to axis color, and dotted ticks
    // to tick color, so setting FrameColor alone colors all four.
    m_sAxisColor = GetParam("AxisColor", m_sFrameColor);   // 軸色（枠線色と同じにしておく）
    m_sFixLineColor = GetParam("FixLineColor", m_sAxisColor);  // 目盛線色（軸色と同じにしておく）
    m_sDotLineColor = GetParam("DotLineColor", m_sFixLineColor); // 目盛点線色（目盛線色と同じにしておく）

    // 目盛り表示用データ準備
    // １）垂直目盛り点線
    if ( m_dVDotScale > 0 ) {
      // Tick positions are built only here, after the size and logical ranges above are set,
      // because TransValue reads m_iWidth, m_iHeight and the Min/Max fields. Moving this block
      // earlier would compute them against field defaults of 0.
      m_iaVDotPnt = MakeVScalePnt(m_dVAxis, m_dVDotScale, m_dMinX, m_dMaxX);
    }
    // ２）水平目盛り点線
    if ( m_dHDotScale > 0 ) {
      // Horizontal ticks use the Y range in effect at init time; a later ConvartYScale does not
      // rebuild these arrays.
      m_iaHDotPnt = MakeHScalePnt(m_dHAxis, m_dHDotScale, m_dMinY, m_dMaxY);
    }
    // ３）垂直目盛り直線
    if ( m_dVFixScale > 0 ) {
      m_iaVFixPnt = MakeVScalePnt(m_dVAxis, m_dVFixScale, m_dMinX, m_dMaxX);
    }
    // ４）水平目盛り直線
    if ( m_dHFixScale > 0 ) {
      m_iaHFixPnt = MakeHScalePnt(m_dHAxis, m_dHFixScale, m_dMinY, m_dMaxY);
    }
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetParam＞
  //      引き数情報自動大文字変換はなし
  //      見つからない場合、デフォルト値を返却する。
  //
  public String GetParam(String sKey, String sDef) {
    String buf = getParameter(sKey);
    String sBuf;

    // Unlike the numeric overloads, this returns an empty string as is rather than replacing it
    // with the default.
    if ( buf != null ) {
      sBuf = buf;
    } else {
      sBuf = sDef;
    }

    return(sBuf);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetParam＞
  //      引き数情報自動大文字変換はなし
  //      見つからない場合、または空の場合、デフォルト値を返却する。
  //
  public int GetParam(String sKey, int iDef) {
    String buf = getParameter(sKey);
    int iBuf;

    // Missing and empty parameters both fall back to iDef; any other text is converted by
    // Misc.ChangeInt.
    if (( buf != null ) && ( buf.length() > 0 )) {
      iBuf = Misc.ChangeInt(buf);
    } else {
      iBuf = iDef;
    }

    return(iBuf);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetParam＞
  //      引き数情報自動大文字変換はなし
  //      見つからない場合、または空の場合、デフォルト値を返却する。
  //
  public double GetParam(String sKey, double dDef) {
    String buf = getParameter(sKey);
    double dBuf;

    if (( buf != null ) && ( buf.length() > 0 )) {
      // Same rule as the int overload, with the conversion done by Misc.ChangeDouble.
      dBuf = Misc.ChangeDouble(buf);
    } else {
      dBuf = dDef;
    }

    return(dBuf);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜GetParam＞
  //      引き数情報自動大文字変換はなし
  //      見つからない場合、または空の場合、デフォルト値を返却する。
  //
  public float GetParam(String sKey, float fDef) {
    String buf = getParameter(sKey);
    float fBuf;

    if (( buf != null ) && ( buf.length() > 0 )) {
      // Same rule again, converting with Misc.ChangeFloat.
      fBuf = Misc.ChangeFloat(buf);
    } else {
      fBuf = fDef;
    }

    return(fBuf);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pSetColor＞
  //      グラフ描画色直接設定
  //      Hexデータ→Colorクラスデータ変換を挟む
  //
  public void pSetColor(Graphics g, String sColor) {

    Color poColor = null;

    // 色セット処理
    poColor = Misc.ChangeColor(sColor);
    // The color stays set on g, so drawing calls that skip pSetColor use the last color chosen.
    g.setColor(poColor);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pFillRect＞
  //      四角形塗りつぶし処理
  //
  public void pFillRect(Graphics g, int iX, int iY, int iWidth, int iHeight, String sColor) {
    pSetColor(g, sColor);

    // 値変換
    Point pt = pTransPoint(iX, iY);
    // pTransPoint gives the screen y of the rectangle's bottom edge, and subtracting the height
    // gives the top edge that fillRect needs. For example, with height 200 and top margin 0,
    // rectangle (0,0,300,200) maps to bottom y 200 and top y 0.
    iY = pt.y - iHeight;
    g.fillRect(pt.x, iY, iWidth, iHeight);

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pDrawRect＞
  //      四角形線引き処理
  //
  public void pDrawRect(Graphics g, int iX, int iY, int iWidth, int iHeight, String sColor) {
    pSetColor(g, sColor);

    // 値変換
    Point pt = pTransPoint(iX, iY);
    // Uses the same bottom-left to top-left conversion as pFillRect.
    iY = pt.y - iHeight;

    g.drawRect(pt.x, iY, iWidth, iHeight);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pDrawLine＞
  //      線引き処理
  //
  public void pDrawLine(Graphics g, int iSx, int iSy, int iEx, int iEy, String sColor) {
    pSetColor(g, sColor);

    // 変換
    Point pt1 = pTransPoint(iSx, iSy);
    // Both ends are converted separately, so area coordinates with y upward become screen
    // coordinates with y downward.
    Point pt2 = pTransPoint(iEx, iEy);

    g.drawLine(pt1.x, pt1.y, pt2.x, pt2.y);

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pDrawString＞
  //      文字列描画処理
  //
  public void pDrawString(Graphics g, int iX, int iY, String sData, String sColor) {
    pSetColor(g, sColor);

    // 変換

    Point pt = pTransPoint(iX, iY);
    // The baseline point is converted like any other point, and the text still rises upward on
    // screen from that baseline.
    g.drawString(sData, pt.x, pt.y);

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pSetStroke＞
  //      グラフ描画太さ直接設定
  //
  public void pSetStroke(Graphics g, float fWidth, int iType1, int iType2) {

    // 太さ再設定
    Graphics2D g2 = (Graphics2D)g;
    // The cast assumes g is a Graphics2D. iType1 and iType2 become the BasicStroke end-cap and
    // line-join styles, and the stroke stays on g for later lines.
    g2.setStroke(new BasicStroke(fWidth, iType1, iType2));
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pSetFontSize＞
  //      フォントサイズ、特にこだわらない場合もあるので、処理分離
  //      グラフ釘特有ではないが、その他も。
  //
  public void pSetFontSize(Graphics g, int iSize) {

    // 受け取ったオブジェクトからフォントの種類を取得（これは値変化させない）
    Font oFont;
    String sFont;

    // フォント名
    oFont = g.getFont();
    // Only the font name is kept; the new font is always PLAIN, so any bold or italic style on the
    // current font is dropped.
    sFont = oFont.getName();

    // フォント設定
    g.setFont( new Font(sFont, Font.PLAIN, iSize) );
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pGetFontSize＞
  //      フォントサイズ取得
  //
  public int pGetFontSize(Graphics g) {

     return(g.getFont().getSize());
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜FillOval＞
  //      円の中心座標／半径から円を描く
  //
  public void FillOval(Graphics g, int iCenterX, int iCenterY, int iRadius, String sColor) {

    // 円描画
    int iSx = iCenterX - iRadius;
    // The bounding box is twice the radius on each side; for example, radius 5 gives a 10 by 10
    // box starting 5 left of and 5 below the center in area coordinates.
    int iSy = iCenterY - iRadius;
    int iWidth = iRadius * 2;
    int iHeight = iRadius * 2;
    pSetColor(g, sColor);

    // 変換
    Point pt = pTransPoint(iSx, iSy);

    // 書き込み
        g.fillOval(pt.x, pt.y - iHeight, iWidth, iHeight);
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pDrawBrokenLine＞
  //      垂直／水平線描画
  //      ２ドット描画４ドット休止で再度２ドット描画ループで終点まで描画（固定）。
  //
  public void pDrawBrokenLine(Graphics g, int iSX, int iSY, int iEX, int iEY, String sColor) {

    int i, j;
    int iGapX, iDashX, iGapY, iDashY;

    // A nonzero X span gives 2-pixel dashes with 4-pixel gaps along X, while a zero span keeps x
    // fixed. The Y steps below follow the same rule, so an axis-aligned line advances in one
    // direction only.
    if ((iEX-iSX) != 0) {
      iGapX = 4;
      iDashX = 2;
    } else {
      iGapX = 0;
      iDashX = 0;
    }

    if ((iEY-iSY) != 0) {
      iGapY = 4;
      iDashY = 2;
    } else {
      iGapY = 0;
      iDashY = 0;
    }

    i = iSX;
    j = iSY;

    // Dashes are drawn only toward increasing coordinates and only while a whole dash fits before
    // the end. Example: x from 0 to 299 draws dashes at 0, 6, ... up to 294, then i becomes 300
    // and the loop stops.
    while ( (i + iDashX) <= iEX && (j + iDashY) <= iEY ) {
       pDrawLine(g, i, j, i + iDashX, j + iDashY, sColor);
       i = (i + iDashX) + iGapX;
       j = (j + iDashY) + iGapY;
    }

    if ( (i + iDashX) < iEX || (j + iDashY) < iEY ) {
      pDrawLine(g, i, j, iEX, iEY, sColor);
    }

    return;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pTransPoint＞
  //      ２次元座標系へのポイント変換（簡単バージョン）
  //      値に変換後マージンを考慮した値を返す（手抜き版）
  //
  public Point pTransPoint(int iX, int iY) {

    Point pt = new Point();

    // Example: with left margin 10, top margin 5 and height 200, area point (0,0) becomes screen
    // (10,205) and (0,200) becomes (10,5).
    pt.x = iX + m_iLeft;
    pt.y = m_iHeight - iY + m_iTop;

    return pt;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜TransValue＞
  //      ポイント変換基本処理
  //      論理座標値をグラフエリア内の位置に変換する
  //
  public Point TransValue(double dX, double dY) {

    int iX;
    int iY;

    // X方向調整
    double dNowX;
    // Example: a range of 0 to 100 and a width of 300 map X 25 to 0.25 × 300 = 75. When the range
    // is empty, the logical value is used unchanged as the pixel offset.
    if ( m_dMaxX - m_dMinX != 0 ) {
      dNowX = (dX - m_dMinX) / ( m_dMaxX - m_dMinX );
      iX = Misc.ChangeInt(m_iWidth * dNowX);
    } else {
      iX = Misc.ChangeInt(dX);
    }

    // Y方向調整
    double dNowY;
    // Y is scaled the same way with the current Y range, giving a height measured up from the
    // bottom; pTransPoint does the flipping, not this method.
    if ( m_dMaxY - m_dMinY != 0 ) {
      dNowY = (dY - m_dMinY) / ( m_dMaxY -  m_dMinY);
      iY = Misc.ChangeInt(m_iHeight * dNowY);
    } else {
      iY = Misc.ChangeInt(dY);
    }

    Point pt = new Point();

    pt.x = iX;
    pt.y = iY;

    return pt;
  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜ConvartYScale＞
  //      Ｙ軸最小値、最大値の情報を保存情報セットに切り替える
  //      バックアップ情報は通常域か第２域しかなく、多重化した場合の拡
  //      張性は無い実装になっている・・・・
  //
  public void ConvartYScale(int iType) {

    // セットを切り替え
    if ( iType == 1 ) {
      // Type 1 loads the second Y range into the active fields, and any other value restores the
      // snapshot taken in InitBase. Calling with 1 twice keeps the second range, and the snapshot
      // is never refreshed after init.
      m_dMinY = m_dMinY2;
      m_dMaxY = m_dMaxY2;
    } else {
      m_dMinY = m_dTmpMinY;
      m_dMaxY = m_dTmpMaxY;
    }

  }
  // ------------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  // ＜pConvartVal＞
  //      入力値（百分率）をパネル高さ分の数値に変換する
  //
  private int pConvartVal(int iVal) {
    // Multiplies before dividing, so integer truncation happens once; for example, height 200 with
    // 50 gives 100, and with 33 gives 66.
    return(m_iHeight * iVal / 100);
  }
  // ------------------------------------------------------------------------------
}
