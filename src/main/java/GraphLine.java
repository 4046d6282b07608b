/*
 * Reads the chart settings through GetParam, turns axis ticks, grid lines and each series' values
 * into pixel positions, and draws the finished chart onto a Graphics. InitParam must run first: it
 * fills the scale arrays and the LineData series, computes the plot's pixel corners, and then
 * calls MakeGraph, which needs those corners to size the bars and place every data point.
 * ViewGraph then draws in a fixed order: the labels and grid from pViewBase, then bars, then sub
 * lines, then polylines, then mode-3 plots, so later layers paint over earlier ones. m_oGraph is
 * assigned inside ViewGraph before any series is drawn, because LineData draws only through the
 * DrawLine, DrawString, FillRect, DrawRect and SetStroke wrappers, and these use that field.
 */
import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

//////////////////////////////////////////////////////////
// グラフapクラス
//////////////////////////////////////////////////////////


//===============================================
// GraphLine
// ・グラフのメインクラス
//===============================================
public class GraphLine extends GraphBase {
    /**
     * When this is 1, ViewGraph paints the fixed title string over the finished chart.
     */
    int		m_iTry		= 1;

    // ======= 外部パラメータ ==========
	// ---- グラフモード
	//  　1=折れ線、
	//		2=棒、3=プロット(点のみ)
	int		m_iGraphMode;

	// ---- X軸'Y軸のタイトル名
	String	m_sXName;				// X軸タイトル
	String	m_sYName;				// Y軸タイトル

	// ----グラフに書く曲線の数
	int     	   m_iLineCnt;		// 曲線の数
	/**
	 * Holds m_iLineCnt series built by InitParam; it stays null when the Count parameter is 0.
	 */
	LineData[]    m_oaLine;				// 曲線データ

	/**
	 * Counts the series whose mode is 2; MakeGraph divides each tick slot by this unless bars
	 * overlap.
	 */
	int         	 m_iRectCnt;          // 棒グラフの本数

	// ---- 棒グラフ 0:重ならない 1以上:重なる
	int		m_iRectOverlap;
    /**
     * Font height set before series are drawn, so it also sizes the sub line labels measured in
     * ViewSubLine.
     */
    int     m_iMarkSize;
    String  m_sColorStr;
    int     m_iStrSize;   

    // ---- 大目盛の数値ラベル
    int      m_iXScaleNmCnt;
	/**
	 * Each entry pairs a tick value with its pixel position, which MakeSubLineData computes
	 * through TransValue.
	 */
	SubLineData[] m_oaXScaleNm;           // X軸目盛
    int    m_iXScaleLine;
    
	int     m_iYScaleNmCnt;
	SubLineData[] m_oaYScaleNm;           // Y軸目盛
    int    m_iYScaleLine;
	
	int	    m_iYScaleNmCnt2;
	/**
	 * Pixel positions here are computed while Y scale 1 is active; a non-zero count makes
	 * MakeGraph pick a scale for each series.
	 */
	SubLineData[] m_oaYScaleNm2;           // Y軸目盛2
    int    m_iYScaleLine2;

    // ---- 目盛線表示
	int     	 m_iXOptScaleCnt;
	SubLineData[] m_oaXOptScale;           // X軸目盛
	/**
	 * 0 draws no line, 1 draws solid lines, 2 draws broken lines, as handled by DrawSubLine and
	 * GetScaleLineColor.
	 */
	int    m_iXOptScaleMode;

	int     	 m_iYOptScaleCnt;
	SubLineData[] m_oaYOptScale;           // Y軸目盛
	int    m_iYOptScaleMode;

    // ---- 座標変換用 左上、右下
    	Point    m_oMinPnt;
    	/**
    	 * Pixel points for the axis minimum and maximum; they bound every grid and sub line, and
    	 * their x span sets the bar width.
    	 */
    	Point    m_oMaxPnt;

    // ---- 描画先グラフィックス
    Graphics  m_oGraph;   


   // ---- サブ目盛線用
	float    	 m_fSubLineWidth;
	/**
	 * After InitParam this holds the length of the built array, not the raw SubVCount parameter.
	 */
	int    	        m_iSubVLineCnt;
	SubLineData[] m_oaSubVLine;           // X軸
	int 		m_iSubHLineCnt;
	SubLineData[] m_oaSubHLine;           // Y軸

    /**
     * Passed to showStatus at the end of every ViewGraph call.
     */
    String m_saDbg;



    // グラフ全体を表示
	public void  ViewGraph(Graphics oGraph )
	{
			// フォント設定
			pSetFontSize(oGraph, m_iStrSize );		//高さ

            // 枠、目盛
            this.pViewBase(oGraph);

            // グラフ情報を設定
			m_oGraph = oGraph;

            // マークのフォント設定
            pSetFontSize(oGraph, m_iMarkSize );		//高さ

            // 棒グラフ
            this.ViewLine( oGraph, 2 );

			// サブ目盛線
			this.ViewSubLine(oGraph);

            // 折れ線
            this.ViewLine( oGraph, 1 );

            // 点のみ
            this.ViewLine( oGraph, 3 );

			// Draws the title twice at font height 50: first 2 pixels right and 2 pixels up in the
			// first color, then at the base position in the second, so the second copy sits on
			// top.
			if ( m_iTry == 1 ) { 
             // 表示文字列
			   String strTitle="T r i a l";

			 // フォント変更
			 pSetFontSize(oGraph, 50 );		//高さ
             pDrawString( oGraph, 50+2 , m_oMaxPnt.y/2-2 , strTitle , "f7fb58");
			
             pDrawString( oGraph, 50  , m_oMaxPnt.y/2 , strTitle , "000000" );

			}
            // The status line is set to m_saDbg and then straight away set to an empty string.
            showStatus( m_saDbg );
            showStatus( "" );

	}

    // ---- 各曲線を表示
	public void  ViewLine( Graphics oGraph,int mode )
	{
	 // With mode > 0, only series whose graph mode equals mode are drawn; with 0 or less, every
	 // series is drawn in array order.
	 LineData oData;
		for ( int i = 0; i < m_iLineCnt; i++ )
		{
			oData = m_oaLine[i];
			if (mode > 0)
			{
				if ( oData.GetGraphMode() == mode)
				{
					oData.ViewGraph(this);
				}
			} else
			{
				oData.ViewGraph(this);

			}
		}
        return;
    }

	/**
	 * Draws the user-defined vertical and horizontal sub lines with their labels, using the
	 * current font of g for label sizes.
	 */
	public void ViewSubLine(Graphics g)
	{
		// The stroke is changed only for a positive width; otherwise the current stroke is kept.
		if (m_fSubLineWidth > 0)
		{
			this.pSetStroke(g, m_fSubLineWidth, BasicStroke.CAP_ROUND, 
							BasicStroke.JOIN_ROUND);
		}

	 SubLineData oSubLine;
	 int pnt;
	 String color;

		// Only the ascent is used, to centre horizontal-line labels on their line.
		FontMetrics fm = g.getFontMetrics();
		int hei, wid;
        hei = fm.getAscent();

		// ---- 縦線
		for (int i = 0; i < m_iSubVLineCnt; i++)
		{
			oSubLine = m_oaSubVLine[i];
			pnt = oSubLine.GetPnt();
			color = oSubLine.GetColor();

			pDrawLine( g, pnt , m_oMinPnt.y, pnt,
					  m_oMaxPnt.y, color );

			// 目盛名を書く
			wid = fm.stringWidth(oSubLine.GetNm());
			// Centres the label under the line, e.g. pnt 100 with label width 20 puts the text at
			// x 90, five pixels below m_oMaxPnt.y.
			pDrawString(g, pnt - wid/ 2, m_oMaxPnt.y + 5, 
					oSubLine.GetNm(), color);
		}

		// ---- 横線
		for (int i = 0; i < m_iSubHLineCnt; i++)
		{
			oSubLine = m_oaSubHLine[i];
			pnt = oSubLine.GetPnt();
			color = oSubLine.GetColor();

			// Horizontal sub lines span the plot width, and their labels sit five pixels right of
			// m_oMaxPnt.x, raised by half the ascent.
			pDrawLine( g, m_oMinPnt.x ,pnt, m_oMaxPnt.x,
					  pnt, color );

			// 目盛名を書く
			pDrawString(g,  m_oMaxPnt.x + 5, pnt - hei/2, 
					oSubLine.GetNm(), color);
		}

	}


    /**
     * These wrappers draw on m_oGraph, so they work only after ViewGraph has assigned it; LineData
     * uses them for all of its drawing.
     */
    public void DrawLine(int x1, int y1, int x2, int y2, String col)
    {
        pDrawLine( m_oGraph, x1, y1, x2, y2, col );
    }
    
    public void DrawString( int x, int y, String saStr, String col)
    {
        pDrawString( m_oGraph, x, y, saStr, col );
    }

    public void FillRect(int x, int y, int wid, int hei, String col)
    {
     	pFillRect( m_oGraph, x, y ,wid , hei , col);
    }
    
    public void DrawRect(int x, int y, int wid, int hei, String col)
    {
        pDrawRect( m_oGraph, x, y ,wid , hei , col);
    }
   public void SetStroke( float lineWidth,
               int lineCap,
               int lineJoin)
   {
        pSetStroke( m_oGraph, lineWidth, lineCap, lineJoin );
   }
       
	/**
	 * Metrics come from m_oGraph's current font, which is the mark font while series are drawn.
	 */
	public FontMetrics GetFontMetrics()
	{
		return m_oGraph.getFontMetrics();
	}
    
//===============================================
// void MakeGraph
// ・表示グラフ座標へ変換するための初期セッティング
//   Lineデータの各座標値も設定する
// [引数]
//===============================================
private void MakeGraph()
{
	// Bars share one slot when RectOverlap > 0; otherwise each bar series gets its own share of a
	// slot.
	int rectCnt;

	if ( m_iRectOverlap > 0 ) {
		rectCnt = 1;}
	else {
		rectCnt = m_iRectCnt;
	}

	// 縦線の間隔を求める(グラフ描画域で決まる)
	int wid = this.CalcGraphWidth(m_iXScaleNmCnt,rectCnt);


	// Numbers the bar series in order when bars do not overlap, so each one is shifted one bar
	// width further right.
	int multiPnt = 0;

	LineData oData = null;
	int	xhosei=0;

	for (int line = 0; line < m_iLineCnt; line++)
    	{
    	  oData = m_oaLine[line];
    	  // Series with no points, for example after mismatched XVal and YVal lists, are skipped
    	  // and keep no pixel points.
    	  if ( oData.GetPntCnt() == 0) continue;


    	 // 棒グラフの場合の補正を算出
    	 if ( oData.GetGraphMode() == 2 ) {
    		// 重なるとき
    		if (rectCnt == 1)
    		{
    	          // For overlapping bars each bar is centred on its X value: a width of 38 gives a
    	          // shift of -19.
    	          xhosei  = -1 * (int)(wid/2.0);
    		} else
    		{
    			// For side-by-side bars with width 19, the first bar series shifts 0, the second
    			// 19 and the third 38.
    			xhosei = wid * multiPnt;
     	        multiPnt++;
    		}
      } else {
    		xhosei = 0;
      }

		    // A scale is picked for each series only when secondary Y labels exist; otherwise all
		    // series use the current scale.
		    if (m_iYScaleNmCnt2 > 0)
		    {
		      int cntYScale;
              // ---- グラフメモリを切り替え
		      if (oData.GetYScaleMode() <= 0)
		      {
				// 切替が指定されていないと自動
				// Automatic choice: the mean of the series' Y values, e.g. 10, 20, 30 gives 20,
				// which selects scale 0 if it lies within GetYMin..GetYMax and scale 1 otherwise.
				double tmpVal = 0;
				for (int i = 0; i < oData.GetPntCnt(); i++)
				{
					tmpVal+= oData.GetYVal(i);
				}
				tmpVal/= oData.GetPntCnt();

				if ( tmpVal >= this.GetYMin() && 
					 tmpVal <= GetYMax())
				{
					cntYScale=0;
				}
				else
				{
					cntYScale=1;
				}
			}
			else
			{
				// Explicit modes map 1 to scale 0 and 2 to scale 1.
				cntYScale = oData.GetYScaleMode()-1;
			}
			// The chosen scale must be active before TransValue runs below, because it decides the
			// Y pixel of every point.
			this.ConvartYScale(cntYScale);
		}
   	    // ---- 幅変更
	  oData.SetRectWidth(wid);

   	// ---- 各データ点を設定
   	    for ( int i = 0; i < oData.GetPntCnt(); i++)
   	    {
		    // 値から座標に変換
   	       Point tmpPnt = this.TransValue( oData.GetXVal(i) , oData.GetYVal(i));

   	 //  データ点にX座標へ補正を加える
   	       tmpPnt.x += xhosei;

   	    	// The shifted pixel point is stored in the series, which draws from these stored
   	    	// points only.
   	    	oData.SetPnt( i , tmpPnt );
   	    } 

		// ---- グラフメモリを元に戻す
		if (m_iYScaleNmCnt2 > 0)
		{
			// Restores scale 0 so the next series and later TransValue calls start from the
			// primary scale.
			this.ConvartYScale(0);
		}
    }
	return;
}


//===============================================
// int CalcGraphWidth
// ・棒グラフの幅を算出
// [引数]
//　xCount	: X軸目盛の数
//　rectCount	: 棒グラフの本数
//===============================================
private int CalcGraphWidth(int xCount , int rectCount)
{
	// Slot width is the plot width split into xCount + 1 parts less 2 pixels, then split by bar
	// count: width 400 with 9 ticks and 2 bars gives 400/10-2 = 38, then 19.
	int ret = m_oMaxPnt.x - m_oMinPnt.x;

    // With no X ticks, or a bar count of zero, the width is 0.
    if ( xCount > 0 ) { 
    	// 縦線の間隔を求める(グラフ描画域で決まる)
    	ret = ret / (xCount + 1 ) - 2;
	} else {
		ret = 0;
	}

	// 棒グラフの本数での補正
    if ( rectCount > 0 ) ret = ret / rectCount;
    else ret = 0;

	return ret;
}


//===============================================
// void pViewBase
// ・枠、目盛(XYスケール）等を表示(基本クラスの処理意外にする）
// [引数]
//　oGraph	: 構築されるグラフオブジェクト
//===============================================
private void pViewBase(Graphics oGraph)
	{
        // 名前

        // X軸名称(きめうち左側）
        if ( !m_sXName.equals("") )
        pDrawString( oGraph, 5 , m_iHeight/2-5, m_sXName , m_sColorStr );

        // Y軸名称(きめうち上部）
        if ( !m_sYName.equals("") )
        pDrawString( oGraph, m_iWidth/2+5 , 15, m_sYName, m_sColorStr );

          // 目盛名を設定
          int wid;
	 	  // The ascent sets the vertical offsets of the tick labels; label widths are measured
	 	  // with the m_iStrSize font set in ViewGraph.
	 	  FontMetrics fm = oGraph.getFontMetrics();
		  int hei=fm.getAscent();

		  SubLineData oSubLine;
		 
          // 目盛名
	      for (int i = 0; i < m_iXScaleNmCnt; i++)
	      {
		    oSubLine = m_oaXScaleNm[i];

			String val = oSubLine.GetNm();

		    // X軸、目盛名 (描画位置調整してX軸上に）
		    wid = fm.stringWidth(val) / 2;
		    // Each X label is centred on its tick and drawn at y equal to minus the font ascent.
		    pDrawString(oGraph, oSubLine.GetPnt()-wid, -hei, val, m_sColorStr);
		  }

          // ---- X目盛線

          if (m_iXScaleLine > 0)
          {
              // Grid lines for the X tick labels are drawn only when XTitleLine is positive; their
              // color comes from the line mode.
              String lineColor =  this.GetScaleLineColor(this.m_iXScaleLine);

                 this.DrawSubLine(oGraph, m_oaXScaleNm, m_iXScaleNmCnt, 
                                    lineColor, m_oMinPnt.y, m_oMaxPnt.y, 1, this.m_iXScaleLine);
          }
  

          // Y目盛名
	      for (int i = 0; i < m_iYScaleNmCnt; i++)
	      {
		            // 目盛値と目盛りラベルを保持
		            oSubLine =  m_oaYScaleNm[i];

			        // Y labels start at x equal to -m_iLeft and are lowered by half the ascent
			        // relative to their tick.
			        String val = oSubLine.GetNm();

		            // Y軸、目盛名
		            pDrawString(oGraph, -m_iLeft, oSubLine.GetPnt()-hei/2 ,val, m_sColorStr);
		   }

          // Y目盛線
          if (m_iYScaleLine > 0)
          {
            String lineColor =  this.GetScaleLineColor(this.m_iYScaleLine);
                DrawSubLine(oGraph, m_oaYScaleNm, m_iYScaleNmCnt,
                          lineColor, m_oMinPnt.x, m_oMaxPnt.x, 2, m_iYScaleLine); 

          }
                    // Y目盛名2
	      for (int i = 0; i < m_iYScaleNmCnt2; i++)
	      {
		            // 目盛値と目盛りラベルを保持
			oSubLine = m_oaYScaleNm2[i];
			// Secondary Y labels are drawn ten pixels right of the plot's right edge.
			String val = oSubLine.GetNm();

		            // Y軸、目盛名
			pDrawString(oGraph, m_oMaxPnt.x + 10, 
					    oSubLine.GetPnt()-hei/2, val, m_sColorStr);
		   }


          // Y目盛線2
          if (m_iYScaleLine2 > 0)
          {
	         String lineColor =  this.GetScaleLineColor(this.m_iYScaleLine2);
              DrawSubLine(oGraph, m_oaYScaleNm2, m_iYScaleNmCnt2,
                                 lineColor, m_oMinPnt.x, m_oMaxPnt.x, 2, m_iYScaleLine2); 

          }

                    
          // ------------ 目盛線の構築+表示
            // X
             String lineColor =  this.GetScaleLineColor(this.m_iXOptScaleMode);
              // These optional grid lines are always passed on; DrawSubLine draws nothing for mode
              // 0, and a count of 0 skips the loop.
              this.DrawSubLine(oGraph, m_oaXOptScale, m_iXOptScaleCnt,
                                 lineColor, m_oMinPnt.y, m_oMaxPnt.y, 1, m_iXOptScaleMode);

            // Y
             lineColor =  this.GetScaleLineColor(this.m_iYOptScaleMode);
              this.DrawSubLine(oGraph, m_oaYOptScale, m_iYOptScaleCnt,
                                 lineColor, m_oMinPnt.x, m_oMaxPnt.x, 2, m_iYOptScaleMode);

	}

    // ---- 各オプションの初期化 ----
	public void InitParam()
	{
	 // Reads every parameter and builds the derived data; the order matters, as shown by the scale
	 // switching and by MakeGraph running last.
	 LineData oData;
	 int i;

        // ---- 名前 ----
          // X、Y軸
        m_sXName = GetParam( "XName" , "");
        m_sYName = GetParam( "YName" , "");
        m_sColorStr = GetParam( "ColorStr" , "000000");

        m_iStrSize = GetParam( "StrSize"  ,  12);   

        // ---- 目盛設定 ----
		// ---- 目盛、ラベル(X軸）
		m_oaXScaleNm = MakeSubLineData(this.GetParam("XTitleVal", ""), 
											this.GetParam("XTitle", ""), "", 1);
		// A null array from an empty parameter becomes a count of 0, so the drawing loops skip it.
		if (m_oaXScaleNm != null)
		{
			m_iXScaleNmCnt = m_oaXScaleNm.length;
		}
		else
		{
			m_iXScaleNmCnt = 0;
		}

		// ---- 目盛、ラベル(Y軸）
		m_oaYScaleNm = MakeSubLineData(this.GetParam("YTitleVal", ""), 
											this.GetParam("YTitle", ""), "", 2);
		if (m_oaYScaleNm != null)
		{
			m_iYScaleNmCnt = m_oaYScaleNm.length;
		}
		else
		{
			m_iYScaleNmCnt = 0;
		}

        // 表示
        ConvartYScale(1);


		// ---- 目盛、ラベル(Y軸/縦線側に表示するもの）
		m_oaYScaleNm2 = MakeSubLineData(this.GetParam("YTitleVal2", ""), 
											this.GetParam("YTitle2", ""), "", 2);
		// Built while ConvartYScale(1) is active, so its pixel positions follow the secondary
		// scale; ConvartYScale(0) then restores the primary one.
		if (m_oaYScaleNm2 != null)
		{
			m_iYScaleNmCnt2 = m_oaYScaleNm2.length;
		}
		else
		{
			m_iYScaleNmCnt2 = 0;
		}

        // 表示
                ConvartYScale(0);

        // ---- 目盛線
		m_iXScaleLine = this.GetParam("XTitleLine", 0);
		m_iYScaleLine = this.GetParam("YTitleLine", 0);
		m_iYScaleLine2 = this.GetParam("YTitleLine2", 0);

        // ---- 目盛線
		m_oaXOptScale = MakeSubLineData(this.GetParam("XOptScale", ""), 
											"", "", 1);
		if (m_oaXOptScale != null)
		{
			m_iXOptScaleCnt = m_oaXOptScale.length;
		}
		else
		{
			m_iXOptScaleCnt = 0;
		}

		// ---- 目盛、Y軸
		m_oaYOptScale = MakeSubLineData(this.GetParam("YOptScale", ""), 
										"", "", 2);
		if (m_oaYOptScale != null)
		{
			m_iYOptScaleCnt = m_oaYOptScale.length;
		}
		else
		{
			m_iYOptScaleCnt = 0;
		}

  		// The line modes for the optional X and Y grid lines, in the 0/1/2 meaning used by
  		// DrawSubLine.
  		m_iXOptScaleMode = this.GetParam("XOptScaleLine", 0);
  		m_iYOptScaleMode = this.GetParam("YOptScaleLine", 0);


        // ---- 汎用データ構築処理 ----

	    // ---- 1=折れ線、
	    //	  2=棒、3=プロット(点のみ)
   	       m_iGraphMode   = GetParam( "GraphMode" , 1);

	     // ---- 曲線の数を取得(指定無しはパラメータ設定を行わない)
           m_iLineCnt = GetParam( "Count" , 0);

	    // 座標変換用の左上、右下を算出
			 m_oMinPnt= this.TransValue( this.GetXMin(), this.GetYMin() );
			 // Computed after the scale is back at 0 and before MakeGraph, which reads both
			 // corners through CalcGraphWidth.
			 m_oMaxPnt= this.TransValue( this.GetXMax(), this.GetYMax() );

		 // With Count 0, the method returns here, so the sub lines and MakeGraph are not set up;
		 // the corner points above still bound the grid lines and place the title.
		 if (m_iLineCnt == 0) return;

            // ---- データ表示モード
            int valDispMode = GetParam( "ValDispMode" , 0);

            // ---- 線幅
            float lineWidth = GetParam( "LineWidth" , 0.0F);

        	    // ---- 棒グラフの重なりとマークの大きさ
			 m_iRectOverlap = this.GetParam("RectOverlap", 0);

			 // Defaults to 12, matching the default text size.
			 m_iMarkSize = this.GetParam("MarkSize", 12);

        // ---- データを生成＋棒グラフの本数を数える
	     // 曲線データを構築
   	     m_oaLine = new LineData[ m_iLineCnt ];
			// Reset before counting, so only series built here are counted as bars.
			m_iRectCnt = 0;

	     		for ( i=0; i<m_iLineCnt; i++) {
               
                   // 曲線用オブジェクト生成
	              oData    = new LineData( );

		 	// ---- データ表示モード
 		 	oData.SetValDispMode(valDispMode);

   	      		// ---- 1=折れ線 2=棒グラフ 3=プロット(点のみ)
		 	int graphMode = 0;
   	      		// A series without its own GraphModeN uses the global GraphMode; the chosen value
   	      		// also feeds the bar count below.
   	      		oData.SetGraphMode(graphMode = GetParam( "GraphMode"+i, m_iGraphMode ));
	 		
   	      		// ---- 線幅
   	      		oData.SetLineWidth( lineWidth);

   	      		// ---- 曲線オブジェクトへ各データ点を設定
                       oData.SetDataVal( GetParam( "XVal"+i , ""), 
				         GetParam( "YVal"+i , ""));

                       // ---- 線、Markの色
                       oData.SetLineColor( GetParam( "LineColor"+i , "000000" ));
	 		oData.SetMarkColor( GetParam( "MarkColor"+i , "000000" ));

				oData.SetMark(GetParam("Mark"+i, ""));

			// 0 picks the scale automatically; 1 and 2 pick scale 0 or 1, as read by MakeGraph.
			oData.SetYScaleMode(this.GetParam("YScaleMode"+i, 0));

   	      		// 曲線オブジェクトを保存
   	      		m_oaLine[i] = oData;

			// 棒グラフか？
			 if ( graphMode == 2 ) m_iRectCnt++;
   	      	}

		//==== サブ目盛 ============
		
		// 太さは共通にする
		m_fSubLineWidth = this.GetParam("SubLineWidth", 0.0F);

		// 縦線 本数
		m_iSubVLineCnt = this.GetParam("SubVCount", 0);

		// SubVCount only switches the sub lines on; the real count is the number of SubVLine
		// values, e.g. 1 with "2,4,6" gives 3, and 0 when SubVLine is empty.
		if ( m_iSubVLineCnt > 0) {
		  // 値，名前，色を生成
		  m_oaSubVLine = MakeSubLineData(
			  this.GetParam("SubVLine", ""), 
			  this.GetParam("SubVLineNm",""),
			  this.GetParam("SubVLineColor", ""), 1);
		 if (m_oaSubVLine != null) m_iSubVLineCnt = m_oaSubVLine.length;
		 else                      m_iSubVLineCnt = 0;}
	
		// 横線 本数
		m_iSubHLineCnt = this.GetParam("SubHCount", 0);

		if ( m_iSubHLineCnt > 0) {
		  // 値，名前，色を生成
		  m_oaSubHLine = MakeSubLineData(
			  this.GetParam("SubHLine", ""), 
			  this.GetParam("SubHLineNm",""),
			  this.GetParam("SubHLineColor", ""), 2);
		 if (m_oaSubHLine != null) m_iSubHLineCnt = m_oaSubHLine.length;
		 else                      m_iSubHLineCnt = 0;}



		// ---- グラフ表示用に必要な各データを算出
    		this.MakeGraph();

	}
	
    /**
     * Builds tick or grid entries from comma lists: type 1 turns values into X pixels, and any
     * other type turns them into Y pixels.
     */
    SubLineData[] MakeSubLineData(String val, 
                        String nm, String col, int type)
    {
		// A val of "" returns null, which callers turn into a count of 0.
		if (val.equals(""))
		{
			return null;
		}


		// Ｘ軸の値をセット
		double[] values = Misc.SplitD(val, ",");

		// Names and colors are optional; when given, each list needs at least as many entries as
		// values.
		String[] nms = null;
		if (!nm.equals(""))
		{
			nms = Misc.Split(nm, ",");
		}

		String[] cols = null;
		if (!col.equals(""))
		{
			cols = Misc.Split(col, ",");
		}

		int[] pnts;
        int cnt = values.length;
		pnts = new int[cnt];

        if ( type == 1 ) {
            // グラフ座標に変換
            for (int i = 0; i < pnts.length; i++)
			{
				// The other coordinate is passed as 0 and only the needed axis of the resulting
				// Point is kept.
				pnts[i] = this.TransValue(values[i], 0).x;
			}
		}
        else
        {
            for (int i = 0; i < pnts.length; i++)
            {
         	   pnts[i] = this.TransValue(0,values[i]).y;
		    }
      }


		SubLineData ret[] = new SubLineData[cnt];
		SubLineData oSubLine;

		// When no names or colors are given, every entry gets "".
		String tmpNm = "";
		String tmpColor = "";

        for ( int i=0; i<cnt; i++)
		{
			if (nms != null)
			{
				tmpNm = nms[i];
			}
			if (cols != null)
			{
				tmpColor = cols[i];
			}
			oSubLine = new SubLineData();
			oSubLine.SetData(values[i], pnts[i], tmpNm, tmpColor);
			ret[i] = oSubLine;
		}

		return ret;

    }


    /**
     * Draws one line per entry across min..max: vertical at each pixel for type 1, horizontal for
     * any other type.
     */
    void DrawSubLine(Graphics g, SubLineData[] oData,
						int cnt, String color, 
							int min, int max, int type, int mode)
    {
		// Mode 0 draws nothing; modes other than 1 and 2 also fall through every branch without
		// drawing.
		if (mode == 0) return;

        if (type == 1)
		{
			if (mode == 1)
			{
				// 目盛線実線
				for (int i = 0; i < cnt; i++)
				{
					 pDrawLine(g, oData[i].GetPnt(), 
								 min, oData[i].GetPnt(), max, color);
				}
			} else if (mode == 2)
            {
 				// 目盛線点線
				for (int i = 0; i < cnt; i++)
				{
					 // 補助線(点線）
					pDrawBrokenLine(g, oData[i].GetPnt() , min,
									oData[i].GetPnt() , max , color);
				}
 			}
        } else
        {
            // Horizontal lines run from min to max on the x axis at each entry's y pixel.
            if (mode == 1)
            {
				for (int i = 0; i < cnt; i++)
				{
					pDrawLine(g, min , oData[i].GetPnt(),  
						max,  oData[i].GetPnt() , color);
				}
            } else if (mode == 2)
            {
				for (int i = 0; i < cnt; i++)
				{
					 // 補助線(点線）
					pDrawBrokenLine( g, min, oData[i].GetPnt(),
								 max, oData[i].GetPnt(), color );
				}
            }
       }

    }
    
	/**
	 * Maps a line mode to its color: 1 gives the solid-line color, 2 the dotted-line color.
	 */
	String GetScaleLineColor(int mode)
	{
		String ret;
		if (mode == 1)
		{
 
			//実線の色
			ret = this.GetFixLineColor();
		}
		else if (mode == 2)
		{
 
	  		//点線の色
  			ret = this.GetDotLineColor();

		}
		else{
			// Any other mode gives an empty color string.
			ret = "";
		}
		return ret;
	}

}
