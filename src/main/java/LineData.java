/*
 * Holds one series for GraphLine: its numeric values, their original text, the pixel points that
 * MakeGraph computes, and its colors, mark and modes. InitParam fills it through the setters,
 * MakeGraph adds SetPnt and SetRectWidth, and ViewGraph then draws it through the passed
 * GraphLine's wrappers. SetPntCnt allocates every per-point array, and the index accessors return
 * 0, "" or (0,0) for indices at or beyond the count.
 */
import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Point;

//////////////////////////////////////////////////////////
// グラフ表示クラス線表示用クラス
//////////////////////////////////////////////////////////
//===============================================
// LineData
// ・各グラフ(線)データクラス
//===============================================
class LineData
{
    // ---- データ表示モード
    static final int DISP_NONE=0;
    static final int DISP_X=1;
    static final int DISP_Y=2;
    static final int DISP_BOTH=3;

    // ---- グラフモード 1=折れ線、2=棒、3=プロット(点のみ）
	int		m_iGraphMode;

    // ---- データ数
    int	m_iPntCnt;


    // ---- 線幅
    float     m_fLineWidth;

    // ---- 値
    double m_daValX[] ;          // データ点X値
    double m_daValY[] ;          // データ点Y値
    String m_saValX[] ;             // 文字で保持
    /**
     * The text exactly as passed, used when values are printed so they keep their given form.
     */
    String m_saValY[] ;

    // ---- 表示座標
    int m_iPntX[] ;         // データ点X値
    /**
     * Pixel coordinates set by MakeGraph, bar shift included.
     */
    int m_iPntY[] ;         // データ点Y値

    // ---- 表示色
    String m_sLineColor ;    // ラインの色
    /**
     * Fill color of bars and color of marks and value text.
     */
    String m_sMarkColor ;    // 点の色

    // ---- 付与マーク X等（棒グラフ時は非表示）
    String m_sMark;

    // ---- データ値表示モード
    int m_iValDispMode;     // 0=表示しない/1=X/2=Y/3=XY

    // ---- Y軸の表示モード
    int m_iYScaleMode;    // 0=自動判定、1=左側標記, 2=右側標記

    // ---- 棒グラフの場合の長方形の幅
    int m_iRectWidth;

 /**
  * Draws the series by mode: 1 as a polyline with marks, 2 as bars, and any other mode as marks
  * only.
  */
 public void ViewGraph(GraphLine gl)
    {
	    // ---- データ点の数分繰り返す
        FontMetrics   oMetrics; 	//文字描画域

	int strWid;
	 strWid = 0;
	
	 	 oMetrics = gl.GetFontMetrics();
	     // The mark is measured once so every point uses the same centring offset.
	     strWid = oMetrics.stringWidth(this.GetMark()) ;
	     int strY = oMetrics.getAscent();

	     // 表示位置を補正(マークの中央）
	     strWid   = ((int)(strWid/2.0)) * -1;
	     // Offsets centre the mark on the point: width 9 gives (int)4.5 = 4, hence -4, and ascent
	     // 12 gives -6.
	     strY     = (int)((strY/2.0)) * -1;

	 int i ;
	    // n points give n - 1 segments, and marks are drawn after them so they sit on top of the
	    // lines.
	    if ( m_iGraphMode == 1) {
	        // 最終データ点ではなし
		for ( i = 0; i < this.GetPntCnt()-1; i++) {
			this.pPutLine(gl, i);
		}

 	    	for ( i = 0; i < this.GetPntCnt(); i++) {
				this.pPutPlot(gl, i, strWid, strY); }
	    } else if ( m_iGraphMode == 2 ) {
			for ( i = 0; i < this.GetPntCnt(); i++) {
				this.pPutRect(gl, i); }
		} 
		else 
		{
 	    	  // Marks-only mode draws each mark and, if enabled, its value text.
 	    	  for ( i = 0; i < this.GetPntCnt(); i++) 
		 pPutPlot(gl, i, strWid, strY); 
		}
	    return;
    }

    //===============================================
    // SetDataVal
    // ・データ設定
    // [引数]
    // xval  : X値(カンマ区切り)
    // yval  : Y値(カンマ区切り)
    // ・個数が一致しない場合は設定しない
    //===============================================
    public void SetDataVal(String xval, String yval)
    {

	String sa1[];
	String sa2[];

        // Both lists are split on commas and must have the same length.
        sa1 = Misc.Split( xval, "," );
        sa2 = Misc.Split( yval, "," );
		// With mismatched counts, e.g. "1,2,3" and "4,5", nothing is stored and the count keeps
		// its earlier value.
		if ( sa1.length != sa2.length) return;
        // Arrays are allocated before SetVal, which ignores indices at or beyond the count.
        this.SetPntCnt( sa1.length );
		
		 for ( int i = 0; i < sa1.length; i++ ) {
			this.SetVal( i, sa1[i], sa2[i] );
		}
        return ;
    }

  /**
   * Draws the segment from point idx to point idx+1, so idx must be below the count minus one.
   */
  private void pPutLine(GraphLine gl, int idx ) 

    {
	    Point p1, p2;

	    p1  = this.GetPnt( idx);
	    p2  = this.GetPnt( idx+1);

	    // 折れ線の太さ
	    if ( m_fLineWidth > 0 ) {
		gl.SetStroke( m_fLineWidth , BasicStroke.CAP_ROUND, 
BasicStroke.JOIN_ROUND );
	    }

	    // 線を描画
	    gl.DrawLine( p1.x , p1.y, p2.x,p2.y, this.GetLineColor());


	}

  /**
   * Draws one bar at the point's x with the width set by MakeGraph, filled in the mark color and
   * outlined in the line color.
   */
  private void pPutRect(GraphLine gl, int idx ) 

    {
	    Point oPnt;
	    oPnt  = this.GetPnt( idx );

	    int x = oPnt.x;
	    // The bar spans from y 0, and its height equals the point's y pixel.
	    int y = 0; 
            int wid = this.GetRectWidth();
            int hei = oPnt.y;

	    // Rect 色塗り
	    gl.FillRect( x , y, wid , hei ,this.GetMarkColor());

	    // 枠線
	    gl.DrawRect(x, y, wid, hei, this.GetLineColor());

	    // Value text is drawn after the bar so it is not painted over.
	    this.pPutVal(gl, idx);

	    return ;
	}

  /**
   * Draws the mark at the point, shifted by the centring offsets computed in ViewGraph.
   */
  private void pPutPlot(GraphLine gl, int idx, int strWid, int strY) 

    {
	Point oPnt;
	oPnt  = this.GetPnt( idx );

	// 表示位置を補正(マークの中央）
	gl.DrawString( oPnt.x + strWid , oPnt.y  + strY, this.GetMark(), this.GetMarkColor());

	this.pPutVal(gl, idx);

        return;
    }

    /**
     * Prints the point's original text five pixels right of and below the point, according to the
     * display mode.
     */
    private void pPutVal(GraphLine gl, int idx )
    {
        // Mode 0 draws nothing; unknown modes leave through the default case.
        if ( this.GetValDispMode() == DISP_NONE ) return;

	    Point oPnt;
	    oPnt  = this.GetPnt( idx );

	    String saVal;

	    // 表示位置のずれ
	        int wid = 5;
	    int hei = 5;

            switch( this.GetValDispMode() )
            {
                case DISP_X:
                		saVal =  this.GetXOrg(idx);
                            break;
                case DISP_Y:
                    	saVal =  this.GetYOrg(idx);
                		break;
                // Both values in brackets, e.g. X "2" and Y "4.5" give "(2,4.5)".
                case DISP_BOTH:
                        StringBuffer saBuf;
                        saBuf = new StringBuffer();
                        saBuf.append("(");
                        saBuf.append( this.GetXOrg(idx));
                        saBuf.append(",");
                        saBuf.append(this.GetYOrg(idx));
                        saBuf.append(")");
                        saVal = saBuf.toString();
                		break;
                // Any mode other than 1 to 3 prints nothing.
                default:
                        return;
            }

	    // 表示位置を補正
			gl.DrawString(oPnt.x  + wid , oPnt.y + hei , saVal , 
this.GetMarkColor());

            return;
    }
    
    //===============================================
    // SetGraphMode
    // ・グラフモード設定
    //===============================================
    public void SetGraphMode(int mode)
        {
            m_iGraphMode = mode;
        }

    public int GetGraphMode()
        {
            return m_iGraphMode;
        }

    //===============================================
    // SetPntCnt
    // ・データ数を指定
    //   データ内部配を構築
    // [引数]
    // cnt  : データ数
    //===============================================
    public void SetPntCnt(int cnt)
    {
        // カウンター設定
        m_iPntCnt = cnt;

        // 領域確保
	    m_daValX = new double[m_iPntCnt];
	    // Every array is reallocated at length cnt, so points set before are dropped.
	    m_daValY = new double[m_iPntCnt];
	    m_iPntX = new int [m_iPntCnt];
	    m_iPntY = new int [m_iPntCnt];
        // 文字列ベースでも保持
            m_saValX = new String[m_iPntCnt];
	    m_saValY = new String[m_iPntCnt];
    }
    public int GetPntCnt() {return m_iPntCnt;}

    //===============================================
    // SetVal
    // ・データ点値設定
    // [引数]
    // i:idx番地	xval:x座標値		yval:y座標値
    //　
    //===============================================
    public void SetVal(int i, double xval, double yval)
	{
		// Stores only the numbers; the text arrays are left as they were, which is null right
		// after SetPntCnt.
		if ( i >= m_iPntCnt) return;

		// 座標ベース指定のときは文字で保持しない(無効）
		m_daValX[ i ] = xval;
		m_daValY[ i ] = yval;
		return;
    }

    //===============================================
    // SetVal
    // ・データ点値設定
    // [引数]
    // i:idx番地	xval:x座標値		yval:y座標値
    //　
    //===============================================
    public void SetVal(int i, String xval, String yval)
	{
		// 文字列での値も保持
		if ( i >= m_iPntCnt) return;

		// The text is parsed for plotting and also kept unchanged for value display.
		m_daValX[ i ] = Misc.ChangeDouble(xval);
		m_daValY[ i ] = Misc.ChangeDouble(yval);
		m_saValX[i] = xval;
		m_saValY[i] = yval;
		return;
    }


    //===============================================
    // GetXVal/GetYVal
    // ・各値取得 
    //===============================================
    public double GetXVal(int i) {
	// Indices at or beyond the count give 0 instead of indexing the arrays.
	if ( i >= m_iPntCnt) return 0;
	return m_daValX[ i ];}
    public double GetYVal(int i) {
	if ( i >= m_iPntCnt) return 0;
	return m_daValY[ i ];}

    // 文字列値取得
    public String GetXOrg(int i) {
	if ( i >= m_iPntCnt) return "";
	return m_saValX[ i ];}
    public String GetYOrg(int i) {
	if ( i >= m_iPntCnt) return "";
	return m_saValY[ i ];}

    //===============================================
    // SetPnt
    // ・座標をm_iPntX/Yに設定
    //===============================================
    public void SetPnt(int i, Point pnt)
	{
		// Out-of-range indices are ignored.
		if ( i >= m_iPntCnt) return;
		m_iPntX[i] = pnt.x;
		m_iPntY[i] = pnt.y;
    }
    
    // 座標取得
    public Point GetPnt(int i)
	{
		// A new Point is returned on every call, and indices at or beyond the count give (0,0).
		Point pnt = new Point();
		if ( i >= m_iPntCnt) {
			pnt.x = 0;
			pnt.y = 0;
		}
		else {
		pnt.x = m_iPntX[i];
		pnt.y = m_iPntY[i];
		}
		return pnt;
    }

    //===============================================
    // SetLineColor/SetMarkColor
    // ・色  6桁でなければ黒色
    //===============================================
    public void SetLineColor(String col)        {
		// Only six-character strings are kept; any other length, e.g. "abc", becomes "000000".
		if ( col.length() == 6 )
	    m_sLineColor = col;
		else
			m_sLineColor = "000000";
	    }
	    
    public String GetLineColor() {return m_sLineColor;}

    public void SetMarkColor(String col)        {
		// Same six-character rule as the line color.
		if ( col.length() == 6 )
		        m_sMarkColor = col;
		else 
			m_sMarkColor = "000000";
	    }

    public String GetMarkColor() {return m_sMarkColor;}

    //===============================================
    // SetMark 棒グラフの場合は無効→空白で表示 棒に文字で表示したくない場合
    //===============================================

    public void SetMark(String mark) {m_sMark = mark;}
    public String GetMark() {return m_sMark;}

    //===============================================
    // SetRectWidth 棒グラフの場合の点幅
    //===============================================
    public void SetRectWidth(int wid) {m_iRectWidth = wid;}
    public int GetRectWidth() {return m_iRectWidth;}
    
    //===============================================
    // SetValDispMode 数値を表示、1=X、2=Y、3＝XY
    //===============================================

    public void SetValDispMode(int mode) {m_iValDispMode= mode;}
	public int GetValDispMode() {return m_iValDispMode;}


    //===============================================
    // SetLineWidth 線幅
    //===============================================

    public void SetLineWidth(float wid) {m_fLineWidth= wid;}
        public float GetLineWidth() {return m_fLineWidth;}


    //===============================================
    // SetYScaleMode Y軸の表示モード
    //===============================================

    public void SetYScaleMode(int mode) {m_iYScaleMode= mode;}
	/**
	 * 0 means automatic, and 1 or 2 pick the primary or secondary Y scale in MakeGraph.
	 */
	public int GetYScaleMode() {return m_iYScaleMode;}

}
