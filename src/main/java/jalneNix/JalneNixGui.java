/*
 * Builds a Swing window with a menu of options on the left and a 3D coordinate system on the
 * right, and redraws the whole picture whenever an option changes. Almost every checkbox, toggle
 * button and number field gets a listener that calls zeichneKosNeu. That method removes the
 * current KoSyst3D panel, builds a new one from the shared fields modus3D, achsStart, achsEnde and
 * the three rotation angles, and then calls zeichneElemente. zeichneElemente reads the menu state
 * and the object inputs held by daten, draws axes, planes and the selected figures onto kos3D, and
 * writes lengths, angles, areas and volumes to taInfo. kos3D must exist before zeichneElemente
 * runs, so the constructor installs it first and draws second.
 */
package jalneNix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Definition und Darstellung eines einfachen 3D-Koordminatensystems. Zeichnen
 * von Datenobjekten
 * 
 */

public class JalneNixGui extends JFrame {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Appended to the window title in the constructor.
	 */
	private static final String VERSION = "V1.2  Ac 25-03-2023";

	// Start
	public static void main(String[] args) {
		// The frame is built and shown on the Swing event thread, where Swing components must be
		// created and used. An exception thrown while building it is printed, and the frame is
		// then not shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JalneNixGui frame = new JalneNixGui();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Root container with a BorderLayout: the menu goes WEST and the drawing host goes CENTER.
	 */
	private final JPanel contentPane = new JPanel();
	/**
	 * Uses a null layout, so every child panel added to it is placed with explicit setBounds
	 * values.
	 */
	private final JPanel pnlMenue = new JPanel();
	
	/**
	 * Holds exactly one KoSyst3D panel at a time; zeichneKosNeu removes the old one before
	 * installiereKos3D adds a new one.
	 */
	JPanel pnlGrafik = new JPanel();
	
	/**
	 * Pixel size of the KoSyst3D drawing area, used for its constructor, its bounds and its
	 * preferred size.
	 */
	int imageBreite = 720;
	int imageHoehe = 720;
	/**
	 * Window size, set in the constructor and restored by zeichneKosNeu after its one-pixel
	 * resize.
	 */
	int frameBreite = 997;
	int frameHoehe = 769;

	/**
	 * Rotation angles in degrees about x, y and z. The rotate buttons change them, %= 360 keeps
	 * each strictly between -360 and 360, and every new KoSyst3D receives their current values.
	 */
	public double xAlfa = 0, yAlfa = 0, zAlfa = 0;

	/**
	 * Replaced on every redraw, so listeners that use it, such as copy and save, act on whichever
	 * instance is current when they are clicked.
	 */
	KoSyst3D kos3D;

	private final JPanel pnl3DModus = new JPanel();
	/**
	 * Display mode 1, 2 or 3, set by the three toggle buttons and passed to each new KoSyst3D.
	 */
	public int modus3D = 1;
	/**
	 * Axis range. The default is -6 to 8, and zeichneKosNeu overwrites it from the size checkboxes
	 * before every rebuild.
	 */
	public double achsStart = -6;
	public double achsEnde = 8;
	JCheckBox chckbx_SystemBox = new JCheckBox("mit Box");
	/**
	 * The 3:4 and 1:2 size options exclude each other through their listeners, not through a
	 * ButtonGroup, so both may be left unchecked.
	 */
	JCheckBox chckbx_System3Zu4 = new JCheckBox("3:4");
	JCheckBox chckbx_System1Zu2 = new JCheckBox("1:2");
	
	/**
	 * Read only in zeichneElemente. Their listeners just trigger a redraw.
	 */
	JCheckBox chckbx_keineAchsen = new JCheckBox("keine Achsen");
	JCheckBox chckbxAchsen_nur_positiv = new JCheckBox("nur positiv");
	JCheckBox chckbx_dickeAchsen = new JCheckBox("Achsen dick");
	
	private JCheckBox chckbx_xyEbene = new JCheckBox("Exy");
	private JCheckBox chckbx_xzEbene = new JCheckBox("Exz");
	private JCheckBox chckbx_yzEbene = new JCheckBox("Eyz");
	
	private JCheckBox chckbx_xParallelEb = new JCheckBox("x =");
	private JCheckBox chckbx_yParallelEb = new JCheckBox("y =");
	private JCheckBox chckbx_zParallelEb = new JCheckBox("z =");
	
	/**
	 * Offsets for the planes parallel to the coordinate planes. zeichneElemente reads them with
	 * getValue, and each field triggers a redraw when it loses focus.
	 */
	MeinDoubleTextFeld tfxParallelEb = new MeinDoubleTextFeld("4,5");
	MeinDoubleTextFeld tfyParallelEb = new MeinDoubleTextFeld("6");
	MeinDoubleTextFeld tfzParallelEb = new MeinDoubleTextFeld("7,5");
	
	/**
	 * Holds the input controls for points and figures and the point array P. Its own window is
	 * opened by the Objekte button.
	 */
	public Dateneingabe3D daten = new Dateneingabe3D();

	/**
	 * Replaced in full at the end of each zeichneElemente call.
	 */
	public JTextArea taInfo = new JTextArea();

	/**
	 * Konstruktor
	 */
	public JalneNixGui() {
		setTitle("JJalneNix   " + VERSION);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// zeichneKosNeu restores this size after its resize nudge.
		setSize(frameBreite, frameHoehe);
		setLocationRelativeTo(null);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));

		// Fixed menu width of 250 px. Children are placed by absolute bounds inside it.
		pnlMenue.setPreferredSize(new Dimension(250, 720));
		pnlMenue.setBackground(new Color(245, 255, 250));
		pnlMenue.setLayout(null);
		contentPane.add(pnlMenue, BorderLayout.WEST);

		pnl3DModus.setBackground(new Color(255, 250, 240));
		pnl3DModus.setBorder(new TitledBorder(null, "  3D-Darstellung  ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		pnl3DModus.setBounds(5, 10, 140, 65);
		
		// Three columns with no fixed row count, so the three mode buttons sit side by side in one
		// row.
		pnl3DModus.setLayout(new GridLayout(0, 3, 2, 0));
		pnlMenue.add(pnl3DModus);

		// The group lets only one mode button be selected at a time.
		ButtonGroup buttonGroupModus3D = new ButtonGroup(); // Button Gruppe anlegen
		
		// Starts selected to match the initial modus3D of 1.
		final JToggleButton tglbtn3D1 = new JToggleButton("", true);
		tglbtn3D1.setIcon(new ImageIcon(loadImage("icons/3DSys1 - 32x32.png")));
		// An ItemListener fires for both selection and deselection. The isSelected check lets only
		// the newly selected button set the mode and redraw, so a switch causes one rebuild rather
		// than two.
		tglbtn3D1.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (tglbtn3D1.isSelected()) {
					modus3D = 1;
					zeichneKosNeu();
				}
			}
		});
		pnl3DModus.add(tglbtn3D1);
		buttonGroupModus3D.add(tglbtn3D1);
		
		final JToggleButton tglbtn3D2 = new JToggleButton("", false);
		tglbtn3D2.setIcon(new ImageIcon(loadImage("icons/3DSys2 - 32x32.png")));
		tglbtn3D2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				if (tglbtn3D2.isSelected()) {
					modus3D = 2;
					zeichneKosNeu();
				}
			}
		});
		pnl3DModus.add(tglbtn3D2);
		buttonGroupModus3D.add(tglbtn3D2);
		final JToggleButton tglbtn3D3 = new JToggleButton("", false);
		tglbtn3D3.setIcon(new ImageIcon(loadImage("icons/3DSys3 - 32x32.png")));
		tglbtn3D3.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				if (tglbtn3D3.isSelected()) {
					modus3D = 3;
					zeichneKosNeu();
				}
			}
		});
		pnl3DModus.add(tglbtn3D3);
		buttonGroupModus3D.add(tglbtn3D3);

		JPanel pnlSystemBox = new JPanel();
		pnlSystemBox.setBackground(new Color(255, 250, 240));
		pnlSystemBox.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"  Systembox  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlSystemBox.setBounds(150, 10, 95, 64);
		pnlMenue.add(pnlSystemBox);

		chckbx_SystemBox.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_SystemBox.setOpaque(false);
		// A ChangeListener on a button fires on every change of its button model, such as arm,
		// press and rollover, not only on a change of the checked state. Each such event runs a
		// full redraw.
		chckbx_SystemBox.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlSystemBox.add(chckbx_SystemBox);

//------------------------------------------------------------

		JPanel pnlSystemKleiner = new JPanel();
		pnlSystemKleiner.setBackground(new Color(255, 250, 240));
		pnlSystemKleiner.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"  Systemgröße  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlSystemKleiner.setBounds(5, 80, 240, 42);
		pnlMenue.add(pnlSystemKleiner);

		chckbx_System3Zu4.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_System3Zu4.setOpaque(false);
		// Checking 3:4 unchecks 1:2. That setSelected fires the 1:2 listener, which also redraws,
		// so one click can rebuild the system more than once.
		chckbx_System3Zu4.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				if (chckbx_System3Zu4.isSelected()) {
					chckbx_System1Zu2.setSelected(false);
				}
				zeichneKosNeu();
			}
		});
		pnlSystemKleiner.setLayout(new GridLayout(0, 2, 0, 0));
		pnlSystemKleiner.add(chckbx_System3Zu4);

		chckbx_System1Zu2.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_System1Zu2.setOpaque(false);
		// Mirror of the 3:4 listener: checking 1:2 clears 3:4.
		chckbx_System1Zu2.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				if (chckbx_System1Zu2.isSelected()) {
					chckbx_System3Zu4.setSelected(false);
				}
				zeichneKosNeu();
			}
		});
		pnlSystemKleiner.add(chckbx_System1Zu2);

//------------------------------------------------------------

		JPanel pnlAchsen = new JPanel();
		pnlAchsen.setBackground(new Color(255, 250, 240));
		pnlAchsen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"  Achsen  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlAchsen.setBounds(5, 131, 240, 66);
		pnlMenue.add(pnlAchsen);

		chckbx_keineAchsen.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_keineAchsen.setOpaque(false);
		chckbx_keineAchsen.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlAchsen.setLayout(new GridLayout(0, 2, 0, 0));
		pnlAchsen.add(chckbx_keineAchsen);

		chckbx_dickeAchsen.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_dickeAchsen.setOpaque(false);
		chckbx_dickeAchsen.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlAchsen.add(chckbx_dickeAchsen);

		chckbxAchsen_nur_positiv.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbxAchsen_nur_positiv.setOpaque(false);
		// Positive-only is on by default. Its state is passed to the axes, the coordinate planes,
		// the parallel planes, plane drawing and the system box.
		chckbxAchsen_nur_positiv.setSelected(true);
		chckbxAchsen_nur_positiv.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlAchsen.add(chckbxAchsen_nur_positiv);

		// Empty label that fills the fourth cell of the two-column grid.
		JLabel lblAchsen = new JLabel("");
		pnlAchsen.add(lblAchsen);

//------------------------------------------------------------

		JPanel pnlKoordinatenebenen = new JPanel();
		pnlKoordinatenebenen.setBackground(new Color(255, 250, 240));
		pnlKoordinatenebenen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"  Koordinatenebenen  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlKoordinatenebenen.setBounds(5, 205, 240, 56);
		pnlMenue.add(pnlKoordinatenebenen);

		chckbx_xyEbene.setOpaque(false);
		// All three coordinate planes start visible.
		chckbx_xyEbene.setSelected(true);
		chckbx_xyEbene.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlKoordinatenebenen.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		pnlKoordinatenebenen.add(chckbx_xyEbene);

		chckbx_xzEbene.setOpaque(false);
		chckbx_xzEbene.setSelected(true);
		chckbx_xzEbene.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlKoordinatenebenen.add(chckbx_xzEbene);

		chckbx_yzEbene.setOpaque(false);
		chckbx_yzEbene.setSelected(true);
		chckbx_yzEbene.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		pnlKoordinatenebenen.add(chckbx_yzEbene);

		final JButton btnKoordinatenebenenLoeschen = new JButton();
		btnKoordinatenebenenLoeschen.setPreferredSize(new Dimension(28, 28));
		btnKoordinatenebenenLoeschen.setIcon(new ImageIcon(loadImage("icons/abbrechen 24x24.png")));
		// Only unchecks the three boxes. Each setSelected fires that box's own ChangeListener,
		// which does the redraw, so none is called here.
		btnKoordinatenebenenLoeschen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				chckbx_xyEbene.setSelected(false);
				chckbx_xzEbene.setSelected(false);
				chckbx_yzEbene.setSelected(false);
			}
		});
		pnlKoordinatenebenen.add(btnKoordinatenebenenLoeschen);

//------------------------------------------------------------

		JPanel pnlParallelebenen = new JPanel();
		pnlParallelebenen.setBackground(new Color(255, 250, 240));
		pnlParallelebenen.setBorder(new TitledBorder(
				UIManager.getBorder("TitledBorder.border"), "  Parallelebenen  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlParallelebenen.setBounds(5, 265, 240, 54);
		// Small gaps, so all three boxes with their fields fit into the 240 px wide row.
		pnlParallelebenen.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 5));
		pnlMenue.add(pnlParallelebenen);

		chckbx_xParallelEb.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_xParallelEb.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		chckbx_xParallelEb.setOpaque(false);
		pnlParallelebenen.add(chckbx_xParallelEb);

		tfxParallelEb.setColumns(2);
		// A typed value takes effect only when the field loses focus. Pressing Enter alone does
		// not redraw.
		tfxParallelEb.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				zeichneKosNeu();
			}
		});
		pnlParallelebenen.add(tfxParallelEb);

		chckbx_yParallelEb.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_yParallelEb.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		chckbx_yParallelEb.setOpaque(false);
		pnlParallelebenen.add(chckbx_yParallelEb);

		tfyParallelEb.setColumns(2);
		tfyParallelEb.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				zeichneKosNeu();
			}
		});
		pnlParallelebenen.add(tfyParallelEb);

		chckbx_zParallelEb.setFont(new Font("Arial", Font.PLAIN, 11));
		chckbx_zParallelEb.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		chckbx_zParallelEb.setOpaque(false);
		pnlParallelebenen.add(chckbx_zParallelEb);

		tfzParallelEb.setColumns(2);
		tfzParallelEb.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				zeichneKosNeu();
			}
		});
		pnlParallelebenen.add(tfzParallelEb);

//------------------------------------------------------------
		
		JPanel pnlSystemDrehen = new JPanel();
		pnlSystemDrehen.setBackground(new Color(255, 250, 240));
		// sDELTA and sPHI are instance fields declared further down. Field initializers run before
		// the constructor body, so they already hold their values here.
		pnlSystemDrehen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				" System drehen um Winkel " + sDELTA + sPHI + "  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlSystemDrehen.setBounds(5, 325, 240, 85);
		pnlMenue.add(pnlSystemDrehen);
		pnlSystemDrehen.setLayout(new GridLayout(0, 2, 0, 0));
		
		JPanel pnlSysDreh1 = new JPanel();
		pnlSysDreh1.setOpaque(false);
		pnlSysDreh1.setLayout(new GridLayout(0, 1, 0, 0));
		pnlSystemDrehen.add(pnlSysDreh1);
		
		// These boxes only choose which axes the rotate buttons act on. They have no listener, so
		// toggling them does not redraw.
		final JCheckBox chckBoxDrehungX = new JCheckBox("xAchse = 0°");
		chckBoxDrehungX.setOpaque(false);
		chckBoxDrehungX.setFont(new Font("Arial", Font.PLAIN, 11));
		pnlSysDreh1.add(chckBoxDrehungX);
		
		final JCheckBox chckBoxDrehungY = new JCheckBox("yAchse = 0°");
		chckBoxDrehungY.setOpaque(false);
		chckBoxDrehungY.setFont(new Font("Arial", Font.PLAIN, 11));
		pnlSysDreh1.add(chckBoxDrehungY);
		
		final JCheckBox chckBoxDrehungZ = new JCheckBox("zAchse = 0°");
		chckBoxDrehungZ.setOpaque(false);
		chckBoxDrehungZ.setFont(new Font("Arial", Font.PLAIN, 11));
		pnlSysDreh1.add(chckBoxDrehungZ);
		
		JPanel pnlSysDreh2 = new JPanel();
		pnlSysDreh2.setOpaque(false);
		pnlSystemDrehen.add(pnlSysDreh2);
		
		// Two rows of three cells: label, step field and degree sign on top, then the left, right
		// and reset buttons below.
		pnlSysDreh2.setLayout(new GridLayout(2, 3, 4, 8));
		JLabel lblDeltaPhi = new JLabel("  " +sDELTA + sPHI + " =");
		pnlSysDreh2.add(lblDeltaPhi);
		
		final MeinDoubleTextFeld tfDeltaPhi = new MeinDoubleTextFeld("5");
		tfDeltaPhi.setColumns(2);
		pnlSysDreh2.add(tfDeltaPhi);
		
		JLabel lblGrad = new JLabel("°");
		pnlSysDreh2.add(lblGrad);
			
		final JButton btnLinksDrehen = new JButton();
		btnLinksDrehen.setToolTipText("Drehung nach links durchführen");
		btnLinksDrehen.setPreferredSize(new Dimension(28, 28));	
		btnLinksDrehen.setIcon(new ImageIcon(loadImage("icons/kosDrehenLi 24x24.png")));
		// Subtracts the step from each selected angle. Java's % keeps the sign of the dividend, so
		// 0 - 5 stays -5 rather than 355, and -355 - 5 = -360 becomes 0. The label shows the new
		// angle to one decimal place.
		btnLinksDrehen.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (chckBoxDrehungX.isSelected() == true) {
					xAlfa -= tfDeltaPhi.getValue();
					xAlfa %= 360;
					chckBoxDrehungX.setText("xAchse = " + doubleZuStr1(xAlfa) + "°");
				}
				if (chckBoxDrehungY.isSelected() == true) {
					yAlfa -= tfDeltaPhi.getValue();
					yAlfa %= 360;
					chckBoxDrehungY.setText("yAchse = " + doubleZuStr1(yAlfa) + "°");
				}
				if (chckBoxDrehungZ.isSelected() == true) {
					zAlfa -= tfDeltaPhi.getValue();
					zAlfa %= 360;
					chckBoxDrehungZ.setText("zAchse = " + doubleZuStr1(zAlfa) + "°");
				}
				zeichneKosNeu();
			}
		});
		pnlSysDreh2.add(btnLinksDrehen);

		final JButton btnRechtsDrehen = new JButton();
		btnRechtsDrehen.setToolTipText("Drehung nach rechts durchführen");
		btnRechtsDrehen.setPreferredSize(new Dimension(28, 28));	
		btnRechtsDrehen.setIcon(new ImageIcon(loadImage("icons/kosDrehen 24x24.png")));
		btnRechtsDrehen.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (chckBoxDrehungX.isSelected() == true) {
					xAlfa += tfDeltaPhi.getValue();
					xAlfa %= 360;
					chckBoxDrehungX.setText("xAchse = " + doubleZuStr1(xAlfa) + "°");
				}
				if (chckBoxDrehungY.isSelected() == true) {
					yAlfa += tfDeltaPhi.getValue();
					yAlfa %= 360;
					chckBoxDrehungY.setText("yAchse = " + doubleZuStr1(yAlfa) + "°");
				}
				if (chckBoxDrehungZ.isSelected() == true)  {
					zAlfa += tfDeltaPhi.getValue();
					zAlfa %= 360;
					chckBoxDrehungZ.setText("zAchse = " + doubleZuStr1(zAlfa) + "°");
				}
				zeichneKosNeu();
			}
		});
		pnlSysDreh2.add(btnRechtsDrehen);

		final JButton btnReset = new JButton();
		btnReset.setToolTipText("Reset: Alles auf 0°");
		btnReset.setPreferredSize(new Dimension(28, 28));	
		btnReset.setIcon(new ImageIcon(loadImage("icons/abbrechen 24x24.png")));
		btnReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
					xAlfa = 0;
					yAlfa = 0;
					zAlfa = 0;
					zeichneKosNeu();
					chckBoxDrehungX.setText("xAchse = 0°");
					chckBoxDrehungY.setText("yAchse = 0°");
					chckBoxDrehungZ.setText("zAchse = 0°");
			}
		});
		pnlSysDreh2.add(btnReset);

//------------------------------------------------------------

		JPanel pnlDateneingabe = new JPanel();
		pnlDateneingabe.setBackground(new Color(255, 250, 240));
		pnlDateneingabe.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"  Objekte  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlDateneingabe.setBounds(5, 420, 85, 60);
		pnlMenue.add(pnlDateneingabe);

		final JButton btnDateneingabe = new JButton();
		btnDateneingabe.setToolTipText("Objekte definieren ");
		btnDateneingabe.setPreferredSize(new Dimension(28, 28));
		btnDateneingabe.setIcon(new ImageIcon(daten.loadImage("icons/datenEingabe 24x24.png")));
		btnDateneingabe.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Only shows the input window. Edits made there redraw through the listeners
				// attached in datenEingabe3DListener.
				daten.datenFrame.setVisible(true);
			}
		});
		pnlDateneingabe.add(btnDateneingabe);

//------------------------------------------------------------

		JPanel pnlOrganisation = new JPanel();
		pnlOrganisation.setPreferredSize(new Dimension(150, 50));
		pnlOrganisation.setBackground(new Color(255, 250, 240));
		pnlOrganisation.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"  Speichern / Hilfe  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
		pnlOrganisation.setBounds(100, 420, 140, 60);
		pnlMenue.add(pnlOrganisation);

		final JButton btnGrafikInsClipboard = new JButton();
		btnGrafikInsClipboard.setToolTipText("Grafik ins Clipboard");
		btnGrafikInsClipboard.setPreferredSize(new Dimension(28, 28));
		// Absolute resource path. It points to the same icons folder that loadImage reaches with
		// the relative path icons/... from this class's package.
		btnGrafikInsClipboard.setIcon(new ImageIcon(JalneNixGui.class.getResource("/jalneNix/icons/insClipboardGrf 24x24.png")));
		btnGrafikInsClipboard.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				kos3D.copyPic();
			}
		});
		pnlOrganisation.add(btnGrafikInsClipboard);

		final JButton btnGrafikSpeichern = new JButton();
		btnGrafikSpeichern.setToolTipText("Grafik abspeichern");
		btnGrafikSpeichern.setPreferredSize(new Dimension(28, 28));
		btnGrafikSpeichern.setIcon(new ImageIcon(daten.loadImage("icons/speichern 24x24.png")));
		btnGrafikSpeichern.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				kos3D.speichereBild(); // Bild speichern
			}
		});
		pnlOrganisation.add(btnGrafikSpeichern);

		final JButton btnHilfe = new JButton();
		btnHilfe.setPreferredSize(new Dimension(28, 28));
		btnHilfe.setIcon(new ImageIcon(daten.loadImage("icons/fragezeichen.png")));
		btnHilfe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// A fresh help object is created on every click.
				HilfeJalneNix help = new HilfeJalneNix();
				help.hilfeText();
			}
		});
		pnlOrganisation.add(btnHilfe);
		
		
		// Attaches redraw listeners to every control in daten once. daten is a field initializer,
		// so its controls already exist at this point.
		datenEingabe3DListener(); // Objekte: PunktP, Gerade g, Ebene E
	
		

//------------------------------------------------------------

		JScrollPane scrollPaneInfo = new JScrollPane(taInfo);
		scrollPaneInfo.setBounds(2, 490, 246, 225);
		scrollPaneInfo.setViewportBorder(new TitledBorder(null, "  Info  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLUE));
		pnlMenue.add(scrollPaneInfo);
		// Wraps long info lines inside the 246 px wide scroll pane.
		taInfo.setLineWrap(true);
//----------------------------------

		pnlGrafik.setBackground(new Color(255, 228, 181));
		// One pixel wider than the image, matching the x offset of 1 used in installiereKos3D.
		pnlGrafik.setPreferredSize(new Dimension(721, 720));   
	
		contentPane.add(pnlGrafik, BorderLayout.CENTER);

		// Must come before zeichneElemente, which draws into kos3D and would otherwise find it
		// null.
		installiereKos3D(); // Koordinatensystem
		zeichneElemente(); // Zeichenobjekte
	}

	/**
	 * Bild einlesen
	 * 
	 * @param path
	 * @return Bild
	 */
	public Image loadImage(String path) {
		// The path is resolved relative to this class's package, so "icons/..." means
		// jalneNix/icons.
		return new ImageIcon(getClass().getResource(path)).getImage();
	}

	/**
	 * Methode zum Runden einer double-Zahl auf x Nachkommastellen ohne den
	 * Dezimalpunkt zu ändern
	 * 
	 * @param x
	 * @param nk
	 * @return String
	 */
	public static String rundeDoubleZuFix(double x, int nk) {
		// NaN and the infinities are returned in Double.toString form, for example NaN or
		// Infinity, instead of being passed to DecimalFormat.
		if (Double.isFinite(x) == false) {
			return Double.toString(x);
		} else {
			// Builds the pattern: ",##0" groups the integer digits in threes and always shows at
			// least one, and each decimal place adds a 0. So nk = 2 gives ",##0.00", and nk of 0
			// or less gives no fraction at all. Separators come from the default locale and
			// rounding is half-even: 1234.567 with nk = 1 prints as 1,234.6 in an English locale
			// and 1.234,6 in a German one.
			StringBuilder sb = new StringBuilder(",##0");
			if (nk > 0) {
				sb.append(".0");
			}
			// ".0" already supplies the first decimal place, so the loop adds the remaining nk - 1
			// zeros.
			for (int i = 1; i < nk; i++) {
				sb.append("0");
			}
			DecimalFormat df = new DecimalFormat(sb.toString());
			return df.format(x);
		}
	}

	/**
	 * Methode zum Runden einer double-Zahl auf 2 Nachkommastellen ohne den
	 * Dezimalpunkt zu ändern
	 * 
	 * @param x
	 * @return String
	 */
	public String doubleZuStr2(double x) {
		// Used for lengths, areas, volumes and coordinates in the info text.
		return rundeDoubleZuFix(x, 2);
	}

	/**
	 * Methode zum Runden einer double-Zahl auf 1 Nachkommastellen
	 * 
	 * @param x
	 * @return String
	 */
	public String doubleZuStr1(double x) {
		// Used for angles in labels and in the triangle info.
		return rundeDoubleZuFix(x, 1);
	}

	
	
	/**
	 * Unicode escapes for the Greek capital Delta and the small alpha, beta, gamma and phi, used
	 * in the rotation title and the triangle angle lines.
	 */
	public String sDELTA = "\u0394", sALFA = "\u03B1", sBETA = "\u03B2", sGAMMA = "\u03B3", sPHI = "\u03C6";  

	/**
	 * Zeichnen aller Objekte
	 */
	public void zeichneElemente() {
		// Line width for the axes: 1, or 1.5 when thick axes are chosen.
		float strichDicke = 1;
		if (chckbx_dickeAchsen.isSelected()) strichDicke = 1.5f; // dickeAchsen

		// Achsen zeichnen:
		if (!chckbx_keineAchsen.isSelected()) {
			kos3D.zeichneAchsen(chckbxAchsen_nur_positiv.isSelected(), strichDicke);   // nur positive Koordinaten
		}
		
		final Color gold = new Color(0xFFD700);
		final Color lightpink = new Color(0xFFB6C1);
		final Color skyblue = new Color(0x87CEFA);			
		
		// Koordinatenebenen
		if (chckbx_xyEbene.isSelected()) {
			// The coordinate planes are drawn with false and 0. The same three methods draw the
			// parallel planes below with true and an offset.
			kos3D.zeichne_xyEbene(chckbxAchsen_nur_positiv.isSelected(), false, 0, skyblue);
		}
		if (chckbx_xzEbene.isSelected()) {
			// mit lightpink
			kos3D.zeichne_xzEbene(chckbxAchsen_nur_positiv.isSelected(), false, 0, lightpink);
		}
		if (chckbx_yzEbene.isSelected()) {
			kos3D.zeichne_yzEbene(chckbxAchsen_nur_positiv.isSelected(), false, 0, gold);
		}
		
		// Parallelebenen
		if (chckbx_zParallelEb.isSelected()) {
			// The box labelled z = draws an xy plane at the z field's value in blue. y = draws an
			// xz plane in green, and x = draws a yz plane in red.
			kos3D.zeichne_xyEbene(chckbxAchsen_nur_positiv.isSelected(), true, tfzParallelEb.getValue(), Color.BLUE);
		}
		if (chckbx_yParallelEb.isSelected()) {
			kos3D.zeichne_xzEbene(chckbxAchsen_nur_positiv.isSelected(), true, tfyParallelEb.getValue(), Color.GREEN);
		}
		if (chckbx_xParallelEb.isSelected()) {
			kos3D.zeichne_yzEbene(chckbxAchsen_nur_positiv.isSelected(), true, tfxParallelEb.getValue(), Color.RED);
		}
		
		// Info from all drawn figures is collected here and written to taInfo once, at the end.
		StringBuilder sBInfo = new StringBuilder();  // Ausgabe in TextArea taInfo

		// Punkte
		daten.erzeugePunkteP();
		for (int i = 0; i < daten.anzahlPunkte; i++) {
			if (daten.chckbxPunktP[i].isSelected()) {
				// Draws each checked point, with coordinate lines when that point's box for them
				// is checked.
				kos3D.zeichnePunkt3D(daten.P[i], 2, 1, Color.RED, true, daten.chckbxKoordinatenzuege[i].isSelected());
				// Position vector drawn from kos3D.Ur3D to the point.
				if (daten.chckbxOrtsvektoren[i].isSelected()) kos3D.zeichneVektor3D(kos3D.Ur3D, daten.P[i], 1, Color.GREEN);
			}
		}
		// Strecken
		for (int i = 0; i < daten.anzahlStrecken; i++) {
			if (daten.chckbxStrecke[i].isSelected()) { // Linie zeichnen
				Punkt3D P1 = daten.P[i];
				Punkt3D P2 = daten.P[i + 1];
				if (i == daten.anzahlStrecken - 1) {
					P1 = daten.P[0];
					P2 = daten.P[2];
				}
				kos3D.zeichneStrecke3D(P1, P2, 1, Color.BLUE);
				double len = VektUtils.vBetrag(VektUtils.vektorPQ(P1, P2)); // Länge
				sBInfo.append("|" + P1.getName() + P2.getName() + "| = " + doubleZuStr2(len) + "\n");
			}
		}
		// Vektoren
		for (int i = 0; i < daten.anzahlStrecken; i++) {
			if (daten.chckbxVektor[i].isSelected()) { 
				if (i == daten.anzahlStrecken - 1)
						kos3D.zeichneVektor3D(daten.P[0], daten.P[2], 1, Color.BLUE);
				else kos3D.zeichneVektor3D(daten.P[i], daten.P[i + 1], 1, Color.BLUE);
			}
		}
		// Gerade g1: P0 + t*u
		if (daten.chckbxGerade_g1.isSelected()) { 
			// The direction is built from P[0] and P[1] with vektorPQ and attached at P[0].
			Punkt3D u = VektUtils.vektorPQ(daten.P[0], daten.P[1]);
			kos3D.zeichneGerade3D(daten.P[0], u, 1, Color.MAGENTA);
		}
		// Gerade g2: P2 + t*u
		if (daten.chckbxGerade_g2.isSelected()) { // g2
			Punkt3D u = VektUtils.vektorPQ(daten.P[2], daten.P[3]);
			kos3D.zeichneGerade3D(daten.P[2], u, 1, Color.MAGENTA);
		}
		// Ebene E1
		if (daten.chckbxEbene_E1.isSelected()) {
			// E1 passes through P[0] with spanning vectors built towards P[1] and P[2]. E2 below
			// uses P[3], P[4] and P[5].
			Punkt3D u = VektUtils.vektorPQ(daten.P[0], daten.P[1]);
			Punkt3D v = VektUtils.vektorPQ(daten.P[0], daten.P[2]);
			kos3D.zeichneEbene3D(daten.P[0], u, v, 1, Color.MAGENTA, chckbxAchsen_nur_positiv.isSelected());
		}
		// Ebene E2
		if (daten.chckbxEbene_E2.isSelected()) {
			Punkt3D u = VektUtils.vektorPQ(daten.P[3], daten.P[4]);
			Punkt3D v = VektUtils.vektorPQ(daten.P[3], daten.P[5]);
			kos3D.zeichneEbene3D(daten.P[3], u, v, 1, Color.MAGENTA, chckbxAchsen_nur_positiv.isSelected());
		}
		// Ebenengleichungen in Koordinatenform
		for (int i = 0; i < daten.anzahlKoordFormen; i++) {
			// Each checked row passes its four coefficient fields a, b, c and d as plain numbers.
			if (daten.chckbxEbeneKoord[i].isSelected()) { 
				kos3D.zeichneEbene3D(daten.tfkoordForm_a[i].getValue(), daten.tfkoordForm_b[i].getValue(), daten.tfkoordForm_c[i].getValue(),
						daten.tfkoordForm_d[i].getValue(), 1, Color.MAGENTA, chckbxAchsen_nur_positiv.isSelected());
			}
		}
			
		// Dreieck A-B-C
		if (daten.chckbxDreieck1.isSelected()) {
			// The triangle is drawn before the collinearity check, so three points on a line are
			// still drawn but give only an error line. Angles and side lengths come back packed
			// into the x, y and z of a Punkt3D.
			kos3D.zeichneDreieck3D(daten.P[0], daten.P[1], daten.P[2], 1, Color.BLUE, true);
			Punkt3D winkel = VektUtils.dreiecksWinkel(daten.P[0], daten.P[1], daten.P[2]);
			if (VektUtils.aufLinie(daten.P[0], daten.P[1], daten.P[2])) {
				sBInfo.append("Dreieck: Fehler!\nDie 3 EckPunkte liegen auf einer Linie\n");
			} else { 
				sBInfo.append("Dreieck " + daten.P[0].getName() + daten.P[1].getName() + daten.P[2].getName() + ":\n");
				sBInfo.append(sALFA + " = " + doubleZuStr1(winkel.getX()) + "°   ");
				sBInfo.append(sBETA + " = " + doubleZuStr1(winkel.getY()) + "°   ");
				sBInfo.append(sGAMMA + " = " + doubleZuStr1(winkel.getZ()) + "°\n");

				Punkt3D seiten = VektUtils.dreiecksSeiten(daten.P[0], daten.P[1], daten.P[2]);
				sBInfo.append("a = |BC| = " + doubleZuStr2(seiten.getX()) + "\n");
				sBInfo.append("b = |AC| = " + doubleZuStr2(seiten.getY()) + "\n");
				sBInfo.append("c = |AB| = " + doubleZuStr2(seiten.getZ()) + "\n");
				
				Punkt3D schwP = VektUtils.dreiecksSchwerpunkt(daten.P[0], daten.P[1], daten.P[2]);
				sBInfo.append("Schwerpunkt (" + doubleZuStr2(schwP.getX()) + " ; " + doubleZuStr2(schwP.getY()) + " ; " + doubleZuStr2(schwP.getZ()) + ")\n");
				sBInfo.append("Flächeninhalt A = " + doubleZuStr2(VektUtils.A_Dreieck(daten.P[0], daten.P[1], daten.P[2])) + "\n");
			}
		}
		
		// Parallelogramm, vierter Eckpunkt P4 wird berechnet
		if (daten.chckbxParallelogramm1.isSelected()) {
			// Only three points are given. The fourth corner is computed separately for the info
			// line.
			kos3D.zeichneParallelogramm3D(daten.P[0], daten.P[1], daten.P[2], 1, Color.BLUE, true, false);	 
			Punkt3D P4 = VektUtils.parallelogrammPktD(daten.P[0], daten.P[1], daten.P[2]); 
			sBInfo.append("Parallelogramm:  P4 (" +  doubleZuStr2(P4.getX()) + " ; " + doubleZuStr2(P4.getY()) + " ; " + doubleZuStr2(P4.getZ()) +  ")\n");
			sBInfo.append("Flächeninhalt A = " + doubleZuStr2(VektUtils.A_Parallelogramm(daten.P[0], daten.P[1], daten.P[2])) + "\n");
		}
		
		// Drachen  
		if (daten.chckbxDrachen.isSelected()) {
			// Reports the computed point B' and the foot of the perpendicular from P[1] onto the
			// line through P[0] and P[2]. If that foot roughly equals P[0] or P[2], a warning is
			// added, but the area line is still written.
			kos3D.zeichneDrachen3D(daten.P[0], daten.P[1], daten.P[2], 1, Color.BLUE, true);		       	 
			Punkt3D BStrich = VektUtils.drachenPktD(daten.P[0], daten.P[1], daten.P[2]);
			sBInfo.append("Drachen:  B' " + BStrich.zuFormatString(2) + "\n");
			Punkt3D LotFPkt = VektUtils.F_LotPunktGerade2(daten.P[0], daten.P[2], daten.P[1]);  // Lotfußpunkt von B auf (ac)
			sBInfo.append("Lotfußpunkt FP' " + LotFPkt.zuFormatString(2) + "\n");	
			if (LotFPkt.equalsApprox(daten.P[0]) || LotFPkt.equalsApprox(daten.P[2])) {
				sBInfo.append("kein Viereck !\n");	// Punkte liegen auf einer Linie
			}
			sBInfo.append("Flächeninhalt A = " + doubleZuStr2(VektUtils.A_Viereck(daten.P[0], daten.P[1], daten.P[2], BStrich)) + "\n");
		}
		// EckP ABCD
		if (daten.chckbxViereck.isSelected()) {
			// The quadrilateral is drawn in any case. Its area is reported only when the four
			// points lie on one plane.
			kos3D.zeichneViereck3D(daten.P[0], daten.P[1], daten.P[2], daten.P[3], 1, Color.BLUE, true, false);		
			if (VektUtils.aufEbene(daten.P[0], daten.P[1], daten.P[2], daten.P[3]) == false) {
				sBInfo.append("Viereck: Fehler!\nDie 4 EckPunkte bilden keine Ebene\n");
			} else {
				sBInfo.append("Viereck " + daten.P[0].getName() + daten.P[1].getName() + daten.P[2].getName() + daten.P[3].getName() + ":\n");
				sBInfo.append("Flächeninhalt A = " + doubleZuStr2(VektUtils.A_Viereck(daten.P[0], daten.P[1], daten.P[2], daten.P[3])) + "\n");
			}
		}
		// Kreis um M
		if (daten.chckbxKreis.isSelected()) {
			// The circle is centred on P[8] with the radius from its field, so P must hold at
			// least nine points.
			kos3D.zeichneKreis3D(daten.P[8], daten.tfKreisRadius.getValue(), 1, Color.BLUE, false);	
		}
		// Würfel 
		if (daten.chckbxWuerfel.isSelected()) {
			// Drawn from three points. No info is produced.
			kos3D.zeichneWuerfel(daten.P[0], daten.P[1], daten.P[2], 1, Color.BLUE);
		}
		// Quader
		if (daten.chckbxQuader.isSelected()) {
			kos3D.zeichneQuader(daten.P[0], daten.P[1], daten.P[2], daten.P[3], 1, Color.BLUE);
		}
		// Spat
		if (daten.chckbxSpat.isSelected()) {
			// The check is the reverse of the quadrilateral's: four coplanar points are an error
			// here, because no solid results, and otherwise the volume is reported.
			kos3D.zeichneSpat(daten.P[0], daten.P[1], daten.P[2], daten.P[3], 1, Color.BLUE, false);
			if (VektUtils.aufEbene(daten.P[0], daten.P[1], daten.P[2], daten.P[3])) {
				sBInfo.append("Spat: Fehler!\n4 Punkte auf einer Ebene (kein Körper)\n");
			} else {
				sBInfo.append("Spat " + daten.P[0].getName() + daten.P[1].getName() + daten.P[2].getName() + daten.P[3].getName() + ":\n");
				sBInfo.append("Volumen V = " + doubleZuStr2(VektUtils.V_Spat(daten.P[0], daten.P[1], daten.P[2], daten.P[3])) + "\n");
			}
		}
		// Prisma
		if (daten.chckbxPrisma.isSelected()) {
			kos3D.zeichnePrisma(daten.P[0], daten.P[1], daten.P[2], daten.P[3], 1, Color.BLUE);
		}
		// Uses five points. Only the base P[0] to P[3] is tested for planarity, and no volume is
		// reported.
		if (daten.chckbxPrisma2.isSelected()) {
			kos3D.zeichnePrisma2(daten.P[0], daten.P[1], daten.P[2], daten.P[3], daten.P[4], 1, Color.BLUE);
			if (VektUtils.aufEbene(daten.P[0], daten.P[1], daten.P[2], daten.P[3]) == false) {
				sBInfo.append("Prisma: Fehler!\nDie Grundfläche ist keine Ebene\n");
			}
		}
		// Pyramide
		if (daten.chckbxPyramide.isSelected()) {
			// The apex is P[9], so P must hold at least ten points.
			kos3D.zeichnePyramide(daten.P[0], daten.P[1], daten.P[2], daten.P[9], 1, Color.BLUE);
		}
		if (daten.chckbxPyramide2.isSelected()) {
			kos3D.zeichnePyramide2(daten.P[0], daten.P[1], daten.P[2], daten.P[3], daten.P[9], 1, Color.BLUE);
			if (VektUtils.aufEbene(daten.P[0], daten.P[1], daten.P[2], daten.P[3]) == false) {
				sBInfo.append("Pyramide: Fehler!\nDie Grundfläche ist keine Ebene\n");
			}
		}
		// Kugel
		if (daten.chckbxKugel.isSelected()) {
			// The sphere shares its centre P[8] with the circle but has its own radius field.
			kos3D.zeichneKugel(daten.P[8], daten.tfKugelRadius.getValue(), 1, Color.BLUE, false);		
		}

		// Systembox
		if (chckbx_SystemBox.isSelected()) {
			// The system box is drawn after every figure.
			kos3D.zeichneSystemQuader(chckbxAchsen_nur_positiv.isSelected()); // Quader zum DrehSystem
		}

		// Info-Ausgabe (leer, wenn keine gezeichnete Figur Info liefert)
		taInfo.setText(sBInfo.toString());

	} // Ende zeichneElemente()


	/**  
	 * Erstelle KoSys3D
	 */
	void installiereKos3D() {
		// Null layout, so the KoSyst3D panel needs explicit bounds. The panel built here reads the
		// current modus3D, axis range and angles, so a change to any of them shows only after a
		// new instance is installed.
		pnlGrafik.setLayout(null);

		// KoSyst3D erzeugen mit Größe und KoDrehWinkel
		kos3D = new KoSyst3D(imageBreite, imageHoehe, modus3D, achsStart, achsEnde, xAlfa, yAlfa, zAlfa);
		// pnlGrafik uses a null layout, so the panel needs explicit bounds.
		kos3D.setBounds(1, 0, imageBreite, imageHoehe);
		kos3D.setLayout(null);
		// Preferred size equals the bounds, so the panel reports the same size it is given.
		kos3D.setPreferredSize(new Dimension(imageBreite, imageHoehe));
		// Becomes the only child of pnlGrafik, because zeichneKosNeu removes the previous one
		// before calling here.
		pnlGrafik.add(kos3D);
	}

	/**
	 * Koordinatensystem neu erzeugen und alle Elemente neu zeichnen
	 */
	public void zeichneKosNeu() {
		
		// Without this removal each redraw would add another KoSyst3D panel to pnlGrafik.
		pnlGrafik.remove(kos3D); // Systemfeld mit Zeichenobjekten löschen
		
		// 3:4 scales the default range -6 to 8 by three quarters, giving -4.5 to 6, and 1:2 halves
		// it to -3 to 4. If both were checked, the else-if would pick 3:4.
		if (chckbx_System3Zu4.isSelected()) {
			achsStart = -4.5;
			achsEnde = 6;
		} else if (chckbx_System1Zu2.isSelected()) {
			achsStart = -3;
			achsEnde = 4;
		} else {
			achsStart = -6;
			achsEnde = 8;
		}	
		// Must follow the range update, because the new instance takes achsStart and achsEnde when
		// it is built.
		installiereKos3D(); // neu erzeugen
		// The frame is nudged by one pixel and back; that alone need not repaint anything, so the
		// container is repainted explicitly to show the freshly added KoSyst3D panel.
		setSize(frameBreite + 1, frameHoehe); // Um den Container neu zu zeichnen
		setSize(frameBreite, frameHoehe);
		pnlGrafik.repaint();
		// Draws into the kos3D just installed, so it has to come last.
		zeichneElemente(); // alle Elemente neu zeichnen
	}

	/**
	 * Objekte-Listener zur Steuerung des Neuzeichnen
	 */
	public void datenEingabe3DListener() { // Punkt
		
		// Each point gets three checkboxes and three coordinate fields, all wired to a full
		// redraw. This method must run only once, because every extra call would add another set
		// of listeners and repeat each redraw.
		for (int i = 0; i < daten.anzahlPunkte; i++) {

			daten.chckbxPunktP[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					zeichneKosNeu();
				}
			});
			daten.chckbxKoordinatenzuege[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					zeichneKosNeu();
				}
			});
			daten.chckbxOrtsvektoren[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					zeichneKosNeu();
				}
			});

			daten.tfPunktPx[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
			daten.tfPunktPy[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
			daten.tfPunktPz[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
		} // Ende Punkte

		// Segment and vector boxes share the count anzahlStrecken, matching the loops in
		// zeichneElemente.
		for (int i = 0; i < daten.anzahlStrecken; i++) {
			daten.chckbxStrecke[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					zeichneKosNeu();
				}
			});
			daten.chckbxVektor[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					zeichneKosNeu();
				}
			});
		} // Ende Strecken

		// Lines g1 and g2 and planes E1 and E2 have only a checkbox each. Their points come from
		// the point fields above.
		daten.chckbxGerade_g1.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.chckbxGerade_g2.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});

		daten.chckbxEbene_E1.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.chckbxEbene_E2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		
		// Ebenengleichungen in Koordinatenform
		for (int i = 0; i < daten.anzahlKoordFormen; i++) {
			
			// Each coordinate-form row has one checkbox and four coefficient fields, which redraw
			// on a state change or on focus loss.
			daten.chckbxEbeneKoord[i].addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					zeichneKosNeu();
				}
			});
			
			daten.tfkoordForm_a[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
			daten.tfkoordForm_b[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
			daten.tfkoordForm_c[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
			daten.tfkoordForm_d[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					zeichneKosNeu();
				}
			});
		} // Ende Ebenengleichung
		
		// Figure checkboxes. Their geometry comes entirely from the shared points.
		daten.chckbxDreieck1.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.chckbxParallelogramm1.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.chckbxDrachen.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.chckbxViereck.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});

		daten.chckbxKreis.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		// The circle radius, like every number field, takes effect only when focus leaves the
		// field.
		daten.tfKreisRadius.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				zeichneKosNeu();
			}
		});
		
		daten.chckbxWuerfel.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});  
		daten.chckbxQuader.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});

		daten.chckbxSpat.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
	
		daten.chckbxPrisma.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		
		daten.chckbxPrisma2.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		// Pyramide
	
		daten.chckbxPyramide.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.chckbxPyramide2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		// Sphere checkbox; its radius field, like the circle's, redraws on focus loss.
		daten.chckbxKugel.addChangeListener(new ChangeListener() { 
			public void stateChanged(ChangeEvent event) {
				zeichneKosNeu();
			}
		});
		daten.tfKugelRadius.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				zeichneKosNeu();
			}
		});		
	}
							
}
