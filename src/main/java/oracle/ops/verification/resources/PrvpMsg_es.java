package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 *  Spanish texts for the verification usage, option and error messages,
 *  keyed by message id.
 */
public class PrvpMsg_es extends ListResourceBundle implements PrvpMsgID
{

    /**
     * Each row is one {message id, Spanish text} pair, which is the shape ListResourceBundle
     * requires: element 0 must be a String key and element 1 the value. A null key or value makes
     * the first lookup in this bundle throw NullPointerException.
     */
    static final Object[][] contents = {
 
    /******************************************************************************
                TEXTS INCLUDED IN ALL CLAIMS
           ************************************************************************/
    
    // Tag to explain the -n option
    {
      "2000",
      "es la lista separada por comas de nombres de nodo cualificados no de dominio, en los que se debe realizar la prueba."
    },
    // Tag to explain the all keyword
    {
      "2001",
      "Si se especifica \"todo\", se utilizarán todos los nodos del cluster para la verificación."
    },
    // Tag to explain the -refnode option
    {
      "2002",
      "es el nodo que se utilizará como referencia."
    },
    // Tag to explain the -srcnode option
    {
      "2003",
      "es el nodo desde el que se realizará la prueba de accesibilidad."
    },
    // Tag to explain the shared Oracle home flag
    {
      "2004",
      "indica que el directorio raíz de Oracle está en el sistema de archivos compartidos."
    },
    // Tag to explain the -s option
    {
      "2005",
      "es la lista separada por comas de identificadores de almacenamiento."
    },
    // Tag to explain the -l option
    {
      "2006",
      "es la ruta de acceso de almacenamiento."
    },
    // Tag to explain the disk space option
    {
      "2007",
      "es el espacio en disco necesario, en unidades de bytes (B), kilobytes (K), megabytes (M) o gigabytes (G)."
    },
    // Tag to explain the supplementary boot disk option
    {
      "2008",
      "es la ruta de acceso para el disco de arranque complementario."
    },
    // Tag to explain the OCR location option
    {
      "2009",
      "es la ruta de acceso para la ubicación de OCR."
    },
    // Tag to explain the CRS home option
    {
      "2010",
      "es la ubicación del directorio raíz de CRS."
    },
    // Tag to explain the Oracle Clusterware product
    {
      "2011",
      "para el producto Oracle Clusterware"
    },
    // Tag to explain the Oracle Real Application Cluster product
    {
      "2012",
      "para el producto Oracle Real Application Cluster"
    },
    // Tag to explain the product version option
    {
      "2013",
      "es el número de versión del producto."
    },
    // Tag to explain the Oracle home option
    {
      "2014",
      "es la ubicación del directorio raíz de Oracle."
    },
    // Tag to explain the OSDBA group option
    {
      "2015",
      "es el nombre del grupo OSDBA. El valor por defecto es \"dba\"."
    },
    // Tag to explain the Oracle inventory group option
    {
      "2016",
      "es el nombre del grupo de inventario de Oracle. El valor por defecto es \"oinstall\"."
    },
    // Tag to explain the interface list option
    {
      "2017",
      "es la lista separada por comas de nombres de interfaz."
    },
    // Tag to explain the IP address list option
    {
      "2018",
      "es la lista separada por comas de direcciones IP. La opción 'todo' para la lista de nodos no se puede especificar con la opción de lista de direcciones IP."
    },
    // Tag to explain the -f option
    {
      "2019",
      "es el nombre del sistema de archivos."
    },
    
    /******************************************************************************
                TEXTS INCLUDED IN INDIVIDUAL CLAIMS
           ************************************************************************/
    
    {
      "2020",
      "comprueba la equivalencia de usuarios entre los nodos."
    },
    {
      "2021",
      "comprueba los privilegios administrativos para instalar CRS."
    },
    {
      "2022",
      "comprueba los privilegios administrativos para instalar la base de datos RAC."
    },
    {
      "2023",
      "comprueba los privilegios administrativos para configurar la base de datos."
    },
    {
      "2024",
      "comprobación posterior del hardware y del sistema operativo"
    },
    {
      "2025",
      "comprobación anterior para configuración de CFS"
    },
    {
      "2026",
      "comprobación posterior para configuración de CFS"
    },
    {
      "2027",
      "comprobación anterior para instalación de CRS"
    },
    {
      "2028",
      "comprobación posterior para instalación de CRS"
    },
    {
      "2029",
      "comprobación anterior para instalación de base de datos"
    },
    {
      "2030",
      "comprobación anterior para creación de aplicación del nodo"
    },
    {
      "2031",
      "comprobación anterior para configuración de base de datos"
    },
    {
      "2032",
      "comprobación anterior para adición de nodos."
    },
    {
      "2033",
      "comprobación posterior para adición de nodos."
    },
    {
      "2034",
      "comprobación posterior para adición de almacenamiento."
    },
    {
      "2035",
      "comprobación posterior para modificación de red."
    },
    {
      "2036",
      "Las opciones de etapa y nombres de etapa válidos son:"
    },
    {
      "2037",
      "Los componentes válidos son:"
    },
    {
      "2038",
      "comprueba la accesibilidad entre nodos"
    },
    {
      "2039",
      "comprueba la conectividad de nodos "
    },
    {
      "2040",
      "comprueba la integridad de CFS"
    },
    {
      "2041",
      "comprueba la accesibilidad de almacenamiento compartido"
    },
    {
      "2042",
      "comprueba la disponibilidad de espacio"
    },
    {
      "2043",
      "comprueba los requisitos mínimos del sistema"
    },
    {
      "2044",
      "comprueba la integridad de cluster"
    },
    {
      "2045",
      "comprueba la integridad de Gestor de Clusters"
    },
    {
      "2050",
      "comprueba la existencia de aplicación de nodo"
    },
    {
      "2046",
      "comprueba la integridad de OCR"
    },
    {
      "2047",
      "comprueba la integridad de CRS"
    },
    {
      "2048",
      "comprueba los privilegios administrativos"
    },
    {
      "2049",
      "compara propiedades con peers"
    },

    /******************************************************************************
                ERROR MSGS
           ************************************************************************/

    // Error message when the parameter manager is not initialized
    {
      "1000",
      "El gestor de parámetros no se ha inicializado"
    }  ,
    // Error message for invalid command line syntax
    {
      "1001",
      "Sintaxis de línea de comandos no válida."
    }  ,
    // Error message when nodelist is not given
    {
      "1002",
      "Se debe especificar una lista de nodos. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when nodelist includes IP address
    {
      "1030",
      "No se puede utilizar una dirección IP como nombre de nodo. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when storage list is not given
    {
      "1003",
      "Se debe especificar una lista de identificadores de almacenamiento. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when filesystem is not given
    {
      "1004",
      "Se debe especificar un sistema de archivos. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when CRS home is not given
    {
      "1005",
      "Se debe especificar un directorio raíz de CRS. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when product is not given
    {
      "1007",
      "Se debe especificar un producto. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when ORAHOME is not given
    {
      "1006",
      "Se debe especificar el directorio raíz de Oracle. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when both interface list and ip address list is not given
    {
      "1008",
      "Se debe especificar una lista de interfaces o una lista de direcciones IP. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when ip address list is given and nodelist is "all"
    {
      "1028",
      "No se puede especificar la lista de direcciones IP con la opción 'todo' para la lista de nodos. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when the number of nodes and ip addresses do not match
    {
      "1009",
      "El número de nodos proporcionado no coincide con el número de direcciones IP proporcionado. Indique el número coincidente de direcciones IP."
    }  ,  
    // Error message when storage location is not given
    {
      "1010",
      "Se debe especificar una ubicación de almacenamiento. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when disk space is not given
    {
      "1011",
      "Se debe especificar un espacio en disco. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when operation parameter is not given
    {
      "1012",
      "Se debe especificar una operación. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when referencenode and nodelist are the same
    {
      "2051",
      "No se puede comparar el nodo de referencia consigo mismo. Proporcione una lista de nodos excluyendo el nodo de referencia."
    }  ,
    // Error message when multiple nodes are given for refnode
    {
      "1013",
      "El nodo de referencia no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple storage locations are given
    {
      "1014",
      "La ubicación de almacenamiento no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple groups are given for OSDBA
    {
      "1015",
      "Osdba debe ser un nombre de grupo único. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple groups are given for the Oracle inventory group
    {
      "1016",
      "El grupo de inventario de Oracle debe ser un nombre de grupo único. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple srcnodes are given
    {
      "1017",
      "El nodo de origen no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when operation parameter has multiple values
    {
      "1018",
      "La operación no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,

    // Error message when invalid operation is given to -o parameter
    {
      "1019",
      "Operación no válida. Proporcione una operación válida. Consulte la sintaxis para obtener información."
    }  ,

    // Error message when invalid product is given to -p parameter
    {
      "1027",
      "Producto no válido. Proporcione un nombre de producto válido. Consulte la sintaxis para obtener información."
    }  ,

    // Error message when multiple file systems are given
    {
      "1020",
      "El sistema de archivos no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple OCR locations are given
    {
      "1021",
      "La ubicación de OCR no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple supplementary storages are given
    {
      "1022",
      "El disco de arranque complementario debe estar en una ubicación única. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple CRS homes are given
    {
      "1023",
      "Se debe especificar un directorio raíz de CRS único. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple Oracle homes are given
    {
      "1025",
      "El directorio raíz de Oracle no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when multiple products are given
    {
      "1031",
      "El producto no puede contener varios valores. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when invalid port numbers are given
    {
      "1024",
      "Se han especificado números de puerto no válidos; proporcione números de puerto válidos. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when invalid disk space specification is given
    {
      "1026",
      "Sintaxis de especificación de espacio en disco no válida. Consulte la sintaxis para obtener información."
    }  ,
    // Error message when the given disk space size cannot be handled
    {
      "1029",
      "No se puede manejar el tamaño de espacio en disco especificado."
    }  ,

    // Specify the text for SYNTAX:
    {
      "3000",
      "SINTAXIS:"
    }  ,
    // Specify the text for DESCRIPTION:
    {
      "3001",
      "DESCRIPCIÓN:"
    }  ,

    /*=======================================
               Claims descriptions 
      =======================================*/
    // Specify the description for node reachability
    {
      "2100",
      "Comprueba la accesibilidad desde el nodo de origen a los nodos especificados en la lista de nodos. El nodo de origen se especifica mediante la opción '-srcnode'. Si no se proporciona un nodo de origen, se utiliza el nodo local."  
    }  ,
    // Specify the description for node connectivity
    {
      "2101",
      "Comprueba la conectividad entre los nodos especificados en la lista de nodos. Si se proporciona una lista de interfaces, se debe comprobar la conectividad mediante las interfaces especificadas. Si no se proporciona una lista de interfaces, se detectan las interfaces disponibles y se comprueba la conectividad con cada una de ellas."  
    }  ,
    // Specify the description for CFS integrity
    {
      "2102",
      "Comprueba la integridad del sistema de archivos de OCFS proporcionados por la opción '-f'. El uso compartido del sistema de archivos se comprueba desde los nodos de la lista de nodos. Si no se proporciona la opción '-n', el uso compartido se comprueba desde el nodo local."  
    }  ,
    // Specify the description for shared storage accessibility
    {
      "2103",
      "Comprueba el uso compartido de las ubicaciones especificadas en la opción '-s'. Si no se proporciona la opción '-s', se detectan los tipos de almacenamiento soportados y se comprueba el uso compartido para cada uno de ellos. El uso compartido se comprueba desde los nodos de la lista de nodos. Si no se proporciona la opción '-n', el uso compartido se comprueba desde el nodo local. "  
    }  ,
    // Specify the description for free space  
    {
      "2104",
      "Comprueba el espacio libre en disco en la ubicación proporcionada por la opción '-l' en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. "
    }  ,
    // Specify the description for system requirements
    {
      "2105",
      "Comprueba el requisito mínimo del sistema para el producto especificado por la opción '-p' en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. "
    }  ,
    // Specify the description for cluster integrity
    {
      "2106", 
      "Comprueba la integridad de cluster. La lista de nodos se recupera desde el cluster."
    }  ,
    // Specify the description for Cluster manager integrity
    {
      "2107",
      "Comprueba la integridad de Oracle Cluster Synchronization Services (CSS) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación."
    }  ,
    // Specify the description for node app existence
    {
      "2108",
      "Comprueba la existencia de las aplicaciones de nodo en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. "
    }  ,
    // Specify the description for OCR integrity
    {
      "2109",
      "Comprueba la integridad de Oracle Cluster Registry (OCR) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. "
    }  ,
    // Specify the description for CRS integrity
    {
      "2110",
      "Comprueba la integridad de Oracle Cluster Ready Services (CRS) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación."
    }  ,
    // Specify the description for administrative privileges
    {
      "2111",
      "Comprueba los privilegios administrativos necesarios para la operación especificada por la opción '-o' en todos los nodos especificados en la lista de nodos. Las operaciones se excluyen mutuamente y sólo se puede especificar una operación cada vez. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. "
    }  ,
    // Specify the description for node comparison
    {
      "2112",
      "Comprueba la compatibilidad de los nodos en la lista de nodos frente al nodo de referencia especificado por la opción '-refnode'. Si no se proporciona '-refnode', se informa de los valores de todos los nodos de la lista de nodos. "
    }  ,
    /*==============================================
               Specific context claim description
      ==============================================*/
    // Specify the description for the storage and network checks
    {
      "2200",
      "Realiza las comprobaciones de almacenamiento y red adecuadas en todos los nodos de la lista de nodos. Si se proporciona la opción '-s', se comprueba el uso compartido de las ubicaciones de almacenamiento especificadas para los tipos de almacenamiento soportados. Si no se proporciona la opción '-s', se detectan los tipos de almacenamiento soportados y se comprueba el uso compartido de cada uno de ellos."
    }  ,
    // Specify the description for the checks before configuring OCFS
    {
      "2201",
      "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar Oracle Cluster File System (OCFS). "
    }  ,
    // Specify the description for the checks after configuring OCFS
    {
      "2202",
      "Realiza las comprobaciones correspondientes después de configurar Oracle Cluster File System (OCFS). Esta comprobación se realiza en todos los nodos de la lista de nodos para el sistema de archivos especificado por la opción '-f'. "
    }  ,
    // Specify the description for the checks before configuring CRS
    {
      "2203",
      "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar Cluster Ready Services (CRS). Realiza comprobaciones adicionales si se especifican las opciones '-c' y '-q' opcionales. "
    }  ,
    // Specify the description for the checks after configuring CRS
    {
      "2204",
      "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos después de configurar Cluster Ready Services (CRS)."
    }  ,
    // Specify the description for the checks before configuring a RAC database
    {
      "2205",
      "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar una base de datos RAC. "
    } ,
    // Specify the description for the checks before configuring a RAC database
    {
      "2206",
      "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar una base de datos RAC. "
    } ,

    /**********************************************************************************************************
         G E N E R A L   I N F O R M A T I O N
    ************************************************************************************************************/
    // Specify the default Oracle inventory group
    {
      "3100",
      "Si no se especifica el grupo 'Oracle Inventory', 'oinstall' se utiliza como grupo de inventario. "
    } ,
    // Specify the default OSDBA group
    {
      "3101",
      "Si no se especifica el grupo OSDBA, 'dba' se utiliza como grupo OSDBA. "
    } ,
  };
  
  /**
   * ListResourceBundle calls this lazily, on the first lookup, and caches the pairs in its own
   * map. Later changes to the array are therefore not seen by lookups on an already loaded bundle.
   */
  public Object[][] getContents() 
  { 
    // This returns the shared static array itself rather than a copy, so every caller sees the
    // same rows.
    return contents; 
  }


}
