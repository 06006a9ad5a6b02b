/*
 * Builds a modal dialog laid out as a two-column grid, with one label and text field per parameter
 * and a last row holding OK and Cancel. Either button records which one was pressed and hides the
 * dialog, which ends a blocking setVisible(true). The caller then reads OKPressed and getFields,
 * whose texts follow the order of parameterNames.
 */
package plugin;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Modal dialog with one labelled text field per parameter name, and an OK and a Cancel button.
 * setVisible(true) returns when either button closes it.
 */
public abstract class AbstractFNNXConfigurationWindow extends JDialog implements FNNXConfigurationWindow
{
	private JTextField[] fields;
	private boolean okPressed;

	public AbstractFNNXConfigurationWindow(String[] parameterNames)
	{
		int i;
		JButton ok=new JButton("OK");
		JButton cancel=new JButton("Cancel");

		setModal(true);
		// Closing with the window's own button only hides the dialog and leaves okPressed as it
		// was.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		// The extra row holds the two buttons, so two parameter names give a 3 by 2 grid.
		getContentPane().setLayout(new GridLayout(parameterNames.length+1,2));
		fields=new JTextField[parameterNames.length];
		for(i=0;i<parameterNames.length;i++)
		{
			fields[i]=new JTextField(10);
			getContentPane().add(new JLabel(parameterNames[i]));
			getContentPane().add(fields[i]);
		}
		// Hiding the modal dialog is what returns control to the caller of setVisible(true).
		ok.addActionListener(e->{okPressed=true;setVisible(false);});
		cancel.addActionListener(e->{okPressed=false;setVisible(false);});
		getContentPane().add(ok);
		getContentPane().add(cancel);
		pack();
	}

	@Override
	public boolean OKPressed()
	{
		return okPressed;
	}

	@Override
	public String[] getFields()
	{
		int i;
		String[] texts=new String[fields.length];

		for(i=0;i<fields.length;i++)
			texts[i]=fields[i].getText();
		return texts;
	}

	@Override
	public void setFields(String[] texts)
	{
		int i;

		// texts must have at least one entry per field, in parameter order. A shorter array throws
		// ArrayIndexOutOfBoundsException, and extra entries are ignored.
		for(i=0;i<fields.length;i++)
			fields[i].setText(texts[i]);
	}
}
