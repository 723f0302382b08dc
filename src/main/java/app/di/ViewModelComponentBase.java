/*
 * Declares no members; it only combines two interfaces for a view-model-level component.
 */
package app.di;

public abstract class ViewModelComponentBase implements he.b_2.c_2,
        ke.a_2 {
}
