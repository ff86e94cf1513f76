// Stand-in for the absent runtime (fr.pcsoft.wdjava): the parts of an application version that can be asked for.
package fr.pcsoft.wdjava.core.application;

public enum VersionField
{
	BUILD
}
